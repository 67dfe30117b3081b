package r

/** androidx.collection's SimpleArrayMap under the short name the decompiled callers use. */
typealias h_2<K, V> = androidx.collection.SimpleArrayMap<K, V>
