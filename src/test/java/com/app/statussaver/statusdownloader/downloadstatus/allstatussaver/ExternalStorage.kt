/*
 * register makes the external-storage documents provider reachable in tests: it creates the
 * provider under its authority and lists it for the documents provider intent, which
 * DocumentsContract checks. DocumentsProviderQuery is a shadow that turns the five-argument query
 * Robolectric issues into the Bundle form that DocumentsProvider accepts.
 */
package com.app.statussaver.statusdownloader.downloadstatus.allstatussaver

import android.Manifest
import android.content.ContentResolver
import android.content.Intent
import android.content.pm.ProviderInfo
import android.content.pm.ResolveInfo
import android.database.Cursor
import android.net.Uri
import android.provider.DocumentsContract
import android.provider.DocumentsProvider
import org.robolectric.RuntimeEnvironment
import com.android.externalstorage.ExternalStorageProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject

/** Puts the external-storage documents provider stand-in where the phone's own one would be. */
object ExternalStorage {
    fun register() {
        val context = RuntimeEnvironment.getApplication()
        // The same ProviderInfo serves both the created provider and the resolve entry, so both
        // carry one authority.
        val info = ProviderInfo().apply {
            authority = ExternalStorageProvider.AUTHORITY
            packageName = "com.android.externalstorage"
            name = ExternalStorageProvider::class.java.name
            exported = true
            grantUriPermissions = true
            readPermission = Manifest.permission.MANAGE_DOCUMENTS
            writePermission = Manifest.permission.MANAGE_DOCUMENTS
        }
        // create attaches info to the provider and registers it with Robolectric's content
        // resolver under that authority.
        Robolectric.buildContentProvider(ExternalStorageProvider::class.java).create(info)
        // DocumentsContract.isDocumentUri asks the package manager which providers serve documents.
        shadowOf(context.packageManager).addResolveInfoForIntent(
            Intent(DocumentsContract.PROVIDER_INTERFACE), ResolveInfo().apply { providerInfo = info })
    }
}

/**
 * What the phone's ContentResolver does with a five-argument query: it reaches a documents provider as
 * query arguments. Robolectric calls the five-argument method, which DocumentsProvider refuses. Applied to
 * every run by robolectric.properties.
 */
@Implements(DocumentsProvider::class)
class DocumentsProviderQuery {
    /**
     * Robolectric injects the shadowed provider here, so query calls the real instance.
     */
    @field:RealObject
    lateinit var provider: DocumentsProvider

    /**
     * Selection, its args and the sort order go into a query Bundle; no cancellation signal is
     * passed.
     */
    @Implementation
    fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor? =
        provider.query(uri, projection, ContentResolver.createSqlQueryBundle(selection, args, sort), null)
}
