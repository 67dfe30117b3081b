package com.app.statussaver.statusdownloader.downloadstatus.allstatussaver

import android.Manifest
import android.content.Intent
import android.content.pm.ProviderInfo
import android.content.pm.ResolveInfo
import android.provider.DocumentsContract
import org.robolectric.RuntimeEnvironment
import com.android.externalstorage.ExternalStorageProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Puts the external-storage documents provider stand-in where the phone's own one would be. */
object ExternalStorage {
    fun register() {
        val context = RuntimeEnvironment.getApplication()
        val info = ProviderInfo().apply {
            authority = ExternalStorageProvider.AUTHORITY
            packageName = "com.android.externalstorage"
            name = ExternalStorageProvider::class.java.name
            exported = true
            grantUriPermissions = true
            readPermission = Manifest.permission.MANAGE_DOCUMENTS
            writePermission = Manifest.permission.MANAGE_DOCUMENTS
        }
        Robolectric.buildContentProvider(ExternalStorageProvider::class.java).create(info)
        // DocumentsContract.isDocumentUri asks the package manager which providers serve documents.
        shadowOf(context.packageManager).addResolveInfoForIntent(
            Intent(DocumentsContract.PROVIDER_INTERFACE), ResolveInfo().apply { providerInfo = info })
    }
}
