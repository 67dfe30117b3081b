/*
 * Swapping the operands reverses the order: dates 5 and 9 sort as 9, 5.
 */
package app.status.ui

/**
 * Orders statuses newest first, by dateModified.
 */
class MediaItemComparator : Comparator<MediaItem> {
    override fun compare(first: MediaItem, second: MediaItem): Int =
        second.dateModified.compareTo(first.dateModified)
}
