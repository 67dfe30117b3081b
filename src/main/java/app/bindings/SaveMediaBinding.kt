package app.bindings

/**
 * SaveMediaActivity's binding has the shape of PreviewViews: the same six views of a preview
 * layout. PreviewViews names them the way activity_save_media does as well.
 */
typealias SaveMediaBinding = PreviewViews
