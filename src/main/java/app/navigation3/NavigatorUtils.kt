/*
 * Static helpers for navigation: view alpha access with a fallback, hash mixing, reading Kotlin
 * metadata annotations into a ReflectedClass, finding and wrapping annotations, and cached
 * navigator names. readKotlinMetadata first fills a MetadataBuilder from a class's annotations,
 * then checks the metadata version before building the result. Shared mutable state is the
 * companion's useNativeAlpha flag and the NameCache.names map keyed by class.
 */
package app.navigation3

import android.view.View
import bitencoding.StringDecoder
import checks.ArgumentChecks
import classheader.ClassHeaderData
import classheader.HeaderKind
import classheader.MetadataBuilder
import classheader.MetadataVisitor
import com.bumptech.glide.e_2
import compat.ViewAlphaCompat
import hashing.HashUtils
import java.lang.reflect.Field
import jvmnames.JvmNames
import metaversion.HeaderVersion
import metaversion.VersionNumber
import names.QualifiedName
import reflectclass.ReflectedClass
import reflectutil.AnnotationIds
import reflectutil.AnnotationWrapper

abstract class NavigatorUtils {

    open fun getViewAlpha(view: View): Float {
        if (useNativeAlpha) {
            try {
                return ViewAlphaCompat.getAlpha(view)
            } catch (e: NoSuchMethodError) {
                // The flag lives in the companion, so one NoSuchMethodError switches every
                // instance to the plain property for good, with no later retry.
                useNativeAlpha = false
            }
        }
        return view.alpha
    }

    open fun setViewAlpha(
        view: View,
        alpha: Float,
    ) {
        if (useNativeAlpha) {
            try {
                ViewAlphaCompat.setAlpha(view, alpha)
                return
            } catch (e: NoSuchMethodError) {
                // This shares the same flag as getViewAlpha, so a failure here also stops
                // getViewAlpha from trying ViewAlphaCompat.
                useNativeAlpha = false
            }
        }
        view.alpha = alpha
    }

    companion object {
        @JvmField
        var useNativeAlpha = true

        @JvmField
        var alphaField: Field? = null

        @JvmField
        var reflectionChecked = false

        @JvmStatic
        fun combineHash(h1: Int, h2: Int): Int = HashUtils.mix(h1, h2, 31)

        @JvmStatic
        fun readKotlinMetadata(kotlinClass: Class<*>): ReflectedClass? {
            // Every builder field is reset so a run starts empty; kind in particular must start
            // null for the old-style annotation check below.
            val header = MetadataBuilder()
            header.versionArray = null
            header.extraString = null
            var isCompatible = false
            header.extraInt = 0
            header.data = null
            header.strings = null
            header.incompatibleData = null
            header.kind = null
            header.serializedStrings = null

            for (annotation in kotlinClass.declaredAnnotations) {
                val annotationKlass = e_2.V(e_2.S(annotation))
                val annotationClassId = AnnotationIds.classIdOf(annotationKlass)
                val annotationName = annotationClassId.toFqName()

                // The two current metadata annotations get visitors in modes 0 and 1. Any other
                // annotation is checked against kindsByClassId only while old metadata isn't
                // ignored and no kind is set yet, so the first match fixes the kind.
                val visitor: MetadataVisitor? = if (annotationName == JvmNames.metadataName) {
                    MetadataVisitor(header, 0)
                } else if (annotationName == JvmNames.auxiliaryMetadataName) {
                    MetadataVisitor(header, 1)
                } else if (!MetadataBuilder.ignoreOldMetadata && header.kind == null) {
                    val kind = MetadataBuilder.kindsByClassId.get(annotationClassId) as HeaderKind?
                    if (kind != null) {
                        header.kind = kind
                        MetadataVisitor(header, 2)
                    } else {
                        null
                    }
                } else {
                    null
                }
                if (visitor != null) {
                    AnnotationArgumentReader.visitAnnotationArguments(visitor, annotation, annotationKlass)
                }
            }

            // The effective version starts at the current supported one and is raised to the
            // candidate only when the candidate is newer by major, or equal in major and newer in
            // minor.
            var version: VersionNumber = HeaderVersion.current
            val metadata: ClassHeaderData?
            val versionArray = header.versionArray
            if (header.kind != null && versionArray != null) {
                // Bit 8 of extraInt selects strict mode. A strict header compares against the
                // current version; any other header can lift the limit to the fallback version.
                val metadataVersion = HeaderVersion(versionArray, (header.extraInt and 8) != 0)
                val candidate: VersionNumber = if (metadataVersion.isStrict) {
                    version
                } else {
                    HeaderVersion.fallback
                }
                if (candidate.major > version.major ||
                    candidate.major >= version.major && candidate.minor > version.minor
                ) {
                    version = candidate
                }
                val minor = metadataVersion.minor
                val major = metadataVersion.major
                // Versions 1.0 and 0.x are never compatible; others must not be newer than the supported one
                if ((major != 1 || minor != 0) && major != 0) {
                    isCompatible = !(major > version.major || major >= version.major && minor > version.minor)
                }
                if (!isCompatible) {
                    // The payload moves to incompatibleData, so the result still carries it while
                    // data stays null.
                    header.incompatibleData = header.data
                    header.data = null
                } else {
                    val kind = header.kind
                    // These three kinds require a payload, so compatible metadata of these kinds
                    // without data produces no result.
                    if ((kind == HeaderKind.CLASS || kind == HeaderKind.FILE_FACADE || kind == HeaderKind.MULTIFILE_CLASS_PART) &&
                        header.data == null
                    ) {
                        return null
                    }
                }
                val serializedStrings = header.serializedStrings
                if (serializedStrings != null) {
                    StringDecoder.decode(serializedStrings)
                }
                metadata = ClassHeaderData(
                    header.kind,
                    metadataVersion,
                    header.data,
                    header.incompatibleData,
                    header.strings,
                    header.extraString,
                    header.extraInt,
                )
            } else {
                metadata = null
            }
            // This is null when no kind was found or no version array was read.
            if (metadata == null) {
                return null
            }
            return ReflectedClass(kotlinClass, metadata)
        }

        @JvmStatic
        fun findAnnotation(
            annotations: Array<Annotation>,
            classId: QualifiedName,
        ): AnnotationWrapper? {
            return annotations.find {
                // The first annotation whose fully qualified class name equals classId is wrapped;
                // if none matches, the result is null.
                AnnotationIds.classIdOf(e_2.V(e_2.S(it))).toFqName() == classId
            }?.let {
                AnnotationWrapper(it)
            }
        }

        @JvmStatic
        fun wrapAnnotations(annotations: Array<Annotation>): ArrayList<AnnotationWrapper> =
            annotations.mapTo(ArrayList(annotations.size)) { AnnotationWrapper(it) }

        @JvmStatic
        fun getNavigatorName(klass: Class<*>): String? {
            val cache = NameCache.names
            // Only non-empty names are cached, so a class with a missing or blank value is checked
            // again on every call.
            var navigatorName = cache[klass] as String?
            if (navigatorName == null) {
                navigatorName = klass.getAnnotation(FeedbackConfig::class.java)?.value
                // A missing annotation or an empty value reports through ArgumentChecks.fail and
                // returns null if that call returns.
                if (navigatorName == null || navigatorName.length <= 0) {
                    ArgumentChecks.fail("No @Navigator.Name annotation found for " + klass.simpleName)
                    return null
                }
                cache[klass] = navigatorName
            }
            return navigatorName
        }
    }
}
