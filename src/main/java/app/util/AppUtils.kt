/*
 * Gathers static helpers in the companion object: attribute index arrays for styled-attribute
 * reads, shared marker constants, a run-length penalty count over a QR ByteMatrix, flow collection
 * helpers, a cached instant-app check, logcat wrappers and small lookups. The helpers do not call
 * one another. The shared mutable state is the cachedAppContext and cachedInstantApp pair, which
 * isInstantApp reads and writes under the companion's lock, and the FLAGS array.
 */
package app.util

import android.content.Context
import android.net.Uri
import android.util.Log
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.app.statussaver.statusdownloader.downloadstatus.allstatusaver.R
import com.google.android.gms.common.util.PlatformVersion
import com.google.zxing.qrcode.encoder.ByteMatrix

import java.util.NoSuchElementException
import java.util.concurrent.CancellationException

import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import app.util.coroutines.AbortFlowException
import app.util.coroutines.Empty
import app.util.coroutines.FailureRecordingCollector
import app.util.coroutines.FirstValueCollector
import app.util.coroutines.IncompleteStateBox
import app.util.coroutines.Symbol

open class AppUtils() {

    companion object {

        private const val JOB_KEY = "androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY"

        /**
         * Together with cachedInstantApp, caches the last isInstantApp answer. A null in either
         * forces a fresh check.
         */
        @JvmField
        var cachedAppContext: Context? = null

        @JvmField
        var cachedInstantApp: Boolean? = null

        /**
         * Positions here become TypedArray indexes when passed to obtainStyledAttributes: 0 name,
         * 1 id, 2 tag.
         */
        @JvmField
        val NAME_ID_TAG_ATTRS: IntArray = intArrayOf(
            android.R.attr.name,
            android.R.attr.id,
            android.R.attr.tag
        )

        /**
         * Index 0 is name and 1 is tag in the resulting TypedArray.
         */
        @JvmField
        val NAME_TAG_ATTRS: IntArray = intArrayOf(
            android.R.attr.name,
            android.R.attr.tag
        )

        /**
         * The zoomage attributes in alphabetical order; a reader's index for each attribute is its
         * position here, from 0 for animateOnReset to 9 for zoomable.
         */
        @JvmField
        val ZOOMAGE_ATTRS: IntArray = intArrayOf(
            R.attr.zoomage_animateOnReset,
            R.attr.zoomage_autoCenter,
            R.attr.zoomage_autoResetMode,
            R.attr.zoomage_doubleTapToZoom,
            R.attr.zoomage_doubleTapToZoomScaleFactor,
            R.attr.zoomage_maxScale,
            R.attr.zoomage_minScale,
            R.attr.zoomage_restrictBounds,
            R.attr.zoomage_translatable,
            R.attr.zoomage_zoomable
        )

        /**
         * Each marker is created once in the companion and shared, so every user sees the same
         * instance.
         */
        @JvmField
        val COMPLETING_ALREADY = Symbol("COMPLETING_ALREADY")
        @JvmField
        val COMPLETING_WAITING_CHILDREN = Symbol("COMPLETING_WAITING_CHILDREN")
        @JvmField
        val COMPLETING_RETRY = Symbol("COMPLETING_RETRY")
        @JvmField
        val TOO_LATE_TO_CANCEL = Symbol("TOO_LATE_TO_CANCEL")
        @JvmField
        val SEALED = Symbol("SEALED")
        @JvmField
        val FALSE_RESULT: Empty = Empty(false)
        @JvmField
        val TRUE_RESULT: Empty = Empty(true)
        @JvmField
        val NONE = Symbol("NONE")
        @JvmField
        val PENDING = Symbol("PENDING")
        /**
         * One shared mutable array whose three entries start false.
         */
        @JvmField
        val FLAGS = BooleanArray(3)
        @JvmField
        val STATE_REG = Symbol("STATE_REG")
        @JvmField
        val STATE_COMPLETED = Symbol("STATE_COMPLETED")
        @JvmField
        val STATE_CANCELLED = Symbol("STATE_CANCELLED")
        /** Stands for "no value yet", told apart from every value (null included) by identity. */
        @JvmField
        val NULL = Symbol("NULL")

        /**
         * The MaterialCalendar attributes that CalendarStyleAttrs reads, at the positions of the
         * material release the app was built with, which its indexes follow. Position 5, an
         * attribute that release has and 1.2.1 lacks, holds 0 (nothing reads it).
         */
        @JvmField
        val MATERIAL_CALENDAR_ATTRS: IntArray = intArrayOf(
            android.R.attr.windowFullscreen,
            R.attr.dayInvalidStyle,
            R.attr.daySelectedStyle,
            R.attr.dayStyle,
            R.attr.dayTodayStyle,
            0,
            R.attr.rangeFillColor,
            R.attr.yearSelectedStyle,
            R.attr.yearStyle,
            R.attr.yearTodayStyle
        )

        /** Counts runs of five or more equal cells along each row or column. */
        @JvmStatic
        fun penaltyScore(result: ByteMatrix, isHorizontal: Boolean): Int {
            // Example: a row 0000000111 has a run of seven 0s, adding 3 + (7 - 5) = 5; the run of
            // three 1s adds nothing.
            var totalScore = 0

            val threshold = 5
            val size = result.width
            val maxSize = result.height
            // Horizontal scans go row by row, with height as the outer count and width as the
            // inner; vertical scans swap them and index array[inner][outer].
            val firstDimension = if (isHorizontal) maxSize else size
            val secondDimension = if (isHorizontal) size else maxSize

            for (outer in 0..<firstDimension) {
                // -1 before the first cell makes that cell open a run of length 1.
                var prevBit: Byte = -1
                var score = 0
                for (inner in 0..<secondDimension) {
                    val bytes = result.array
                    val bit = if (isHorizontal) bytes[outer][inner] else bytes[inner][outer]
                    if (bit == prevBit) {
                        ++score
                    } else {
                        if (score >= threshold) {
                            totalScore += 3 + (score - threshold)
                        }
                        prevBit = bit
                        score = 1
                    }
                }
                // A run still open at the end of a line is scored here, since no differing cell
                // closed it.
                if (score >= threshold) {
                    totalScore += 3 + (score - threshold)
                }
            }
            return totalScore
        }

        @JvmStatic
        fun appendInstanceTag(msn: LifecycleOwner?, sb: StringBuilder) {
            // A null owner appends "null". Otherwise the output is the short class name, '{' and
            // the hex identity hash, for example "HomeFragment{1a2b3c".
            if (msn == null) {
                sb.append("null")
            } else {
                var result: String
                run {
                    val javaCanonicalName = msn.javaClass.getSimpleName()
                    // Anonymous classes have an empty simple name. For them the part after the
                    // last dot of the full name is used, so "app.x.Outer$1" gives "Outer$1".
                    if (javaCanonicalName.isNotEmpty()) {
                        result = javaCanonicalName
                    } else {
                        val clsName = msn.javaClass.getName()
                        val klassEnd = clsName.lastIndexOf('.')
                        // With no dot, or a dot at index 0, the full name is kept.
                        var isValidToRemovePrefix = klassEnd > 0

                        if (isValidToRemovePrefix) {
                            result = clsName.substring(klassEnd + 1)
                        } else {
                            result = clsName
                        }
                    }
                }
                var name = result
                sb.append(name)
                sb.append('{')
                sb.append(Integer.toHexString(System.identityHashCode(msn)))
            }
        }

        /**
         * Collects this flow; returns the upstream failure, or null when the flow completes
         * normally. Failures thrown by the downstream collector or by cancellation are rethrown.
         */
        @JvmStatic
        @OptIn(InternalCoroutinesApi::class)
        suspend fun Flow<Any?>.collectSafely(collector: FlowCollector<Any?>): Throwable? {
            // Receives what FailureRecordingCollector records from the wrapped collector, so a
            // downstream failure can be told apart from an upstream one.
            val fromDownstream = Ref.ObjectRef<Throwable?>()
            try {
                this.collect(FailureRecordingCollector(collector, fromDownstream))
            } catch (e: Throwable) {
                val downstream = fromDownstream.element
                // The exception came from the downstream collector, so it propagates unchanged.
                if (downstream != null && downstream == e) {
                    throw e
                }
                // When this coroutine's own Job was cancelled and the exception is that
                // cancellation, it is rethrown rather than reported as a flow failure.
                val job = coroutineContext[Job]
                if (job != null && job.isCancelled) {
                    val cause = job.getCancellationException()
                    if (cause != null && cause == e) {
                        throw e
                    }
                }
                if (downstream == null) {
                    return e
                }
                // When both sides failed: if the upstream exception is a cancellation, the
                // downstream failure is thrown with it suppressed; otherwise the upstream
                // exception is thrown with the downstream one suppressed.
                if (e is CancellationException) {
                    downstream.addSuppressed(e)
                    throw downstream
                }
                e.addSuppressed(downstream)
                throw e
            }
            return null
        }

        @JvmStatic
        fun convertTimeUnit(value: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long {
            // TimeUnit.convert truncates toward zero and saturates at Long.MAX_VALUE or MIN_VALUE.
            // For example, 1500 milliseconds to seconds gives 1.
            return targetUnit.toTimeUnit().convert(value, sourceUnit.toTimeUnit())
        }

        /**
         * True only when every bit of flag is set: flags 0b101 with flag 0b100 is true, with 0b110
         * false. A flag of 0 is always true.
         */
        @JvmStatic
        fun hasFlag(flags: Int, flag: Int): Boolean = (flags and flag) == flag

        @JvmStatic
        fun findViewInChildren(view: View?, id: Int): View? {
            // Null or a plain View yields null. Only children are searched, never the view itself.
            if (view !is ViewGroup) {
                return null
            } else {
                var theView: View? = null
                // Children are tried in index order, and the first subtree holding the id wins.
                for (index in 0..<view.childCount) {
                    theView = view.getChildAt(index)
                        .findViewById(id)

                    if (theView != null) {
                        break
                    }
                }

                return theView
            }
        }

        /** Returns the first value emitted by this flow, or throws when it emits none. */
        @JvmStatic
        suspend fun Flow<Any?>.first(): Any? {
            // The NULL marker tells "nothing emitted" apart from an emitted null, so a flow whose
            // first value is null returns null instead of throwing.
            val empty = NULL
            val result = Ref.ObjectRef<Any?>()
            result.element = empty
            val collector = FirstValueCollector(result)
            try {
                this.collect(collector)
            } catch (e: AbortFlowException) {
                // Only the abort raised by this call's own collector is swallowed. One from
                // another collector, such as an enclosing first call, keeps propagating.
                if (e.owner !== collector) {
                    throw e
                }
            }

            val value = result.element
            if (value === empty) {
                throw NoSuchElementException("Expected at least one element")
            }
            return value
        }

        /**
         * The view model's coroutine scope, kept under JOB_KEY: one scope per view model, on the
         * main thread, cancelled when the view model is cleared. It is viewModelScope.
         */
        @JvmStatic
        fun getViewModelCoroutineScope(h0: ViewModel): CoroutineScope {
            return h0.viewModelScope
        }

        @JvmStatic
        @Synchronized
        fun isInstantApp(context: Context): Boolean {
            val appContext = context.getApplicationContext()
            // The cache holds only while the application context is the same object; a different
            // one, or no cached answer, triggers a new check.
            if ((cachedAppContext == null) || (appContext !== cachedAppContext) || (cachedInstantApp == null)) {
                cachedInstantApp = null
                // From Android O the package manager answers directly. Earlier versions count as
                // instant apps when the runtime class loads through this context's class loader.
                if (PlatformVersion.isAtLeastO()) {
                    cachedInstantApp = appContext.getPackageManager().isInstantApp
                } else {
                    try {
                        context.getClassLoader().loadClass(
                            "com.google.android.instantapps.supervisor.InstantAppsRuntime"
                        )

                        cachedInstantApp = true
                    } catch (cnf: ClassNotFoundException) {
                        cachedInstantApp = false
                    }
                }

                cachedAppContext = appContext
            }

            return cachedInstantApp as Boolean
        }

        @JvmStatic
        fun isMediaStoreUri(externalContentUri: Uri?): Boolean {
            return (externalContentUri != null) && "content" == externalContentUri.scheme && "media" == externalContentUri.authority
        }

        @JvmStatic
        fun logVerbose(message: String) {
            // Verbose output under the tag "InstallReferrerClient" appears only when that tag's
            // log level is lowered; by default isLoggable passes INFO and above.
            if (Log.isLoggable("InstallReferrerClient", Log.VERBOSE)) {
                Log.v("InstallReferrerClient", message)
            }
        }

        /** Logs a warning message to logcat.  */
        @JvmStatic
        fun logWarning(message: String) {
            // WARN is at or above the default level, so these messages normally print.
            if (Log.isLoggable(
                    "InstallReferrerClient",
                    Log.WARN
                )
            ) {
                Log.w("InstallReferrerClient", message)
            }
        }

        @JvmStatic
        fun unwrapHolder(obj: Any?): Any? {
            // A box whose state is null is returned as the box itself, not unwrapped.
            if (obj is IncompleteStateBox) {
                val result = obj.state
                if (result != null) return result
            }

            return obj
        }

        @JvmStatic
        fun findMatchingValue(verificationState: Int): Int {
            // Returns verificationState + 1 for inputs 0 through 5, so 2 gives 3. Any other input,
            // such as -1 or 9, falls through to 1.
            val values = intArrayOf(1, 2, 3, 4, 5, 6)
            for (index in 0..<6) {
                val value = values[index]
                if (value - 1 == verificationState) {
                    return value
                }
            }
            return 1
        }
    }
}
