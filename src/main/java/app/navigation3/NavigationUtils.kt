/*
 * Static helpers for navigation and form code: matching transform scenarios to field results,
 * turning Java classes and annotation instances into ClassId-based visitor calls, finding a
 * NavBackStackEntry from a view, and setting transition groups across API levels. Two mutable
 * fields hold process-wide state: a reflective-method cache filled on first use, and a flag that
 * stops retrying a failed transition-group call. visitAnnotation hands off to
 * visitAnnotationArguments, which recurses for nested annotations and calls toClassId for class
 * values.
 */
package app.navigation3

import android.os.Build
import android.view.View
import android.view.ViewGroup
import app.annotationdata.AnnotationValueFactory
import app.annotationdata.ConstantTypes
import app.annotations.AnnotationArgumentVisitor
import app.annotations.AnnotationVisitor
import app.builtins.BuiltInTypes
import app.classids.ClassIdMapper
import app.di5.ModuleInitializer
import app.logging.Logger
import app.mapping.MappedClassIds
import app.names.ClassId
import app.names.QualifiedName
import app.names.SimpleName
import app.nav.TransitionGroupCompat
import app.primitives.PrimitiveLookup
import app.reflection.BarcodeScannerState
import app.sequences.SequenceHelpers
import app.state.ArrayTypeInfo
import feedback.shared.sdk.api.network.entities.BaseResult
import feedback.shared.sdk.api.network.entities.Transform
import feedback.shared.sdk.api.network.entities.TransformData
import feedback.shared.sdk.api.network.entities.TransformScenario
import feedback.ui.ComponentAdapter
import feedback.ui.FormFieldBase
import java.lang.reflect.Method

object NavigationUtils {
    /**
     * Cleared after a NoSuchMethodError below API 29, after which setTransitionGroup returns early
     * on those releases.
     */
    @JvmField
    var viewGroupApiAvailable = true
    /**
     * Filled by getReflectionSupport on its first call.
     */
    @JvmField
    var reflectionSupport: BarcodeScannerState? = null

    /**
     * Keeps each scenario whose condition fields all appear among the results' fieldIds. Example:
     * results with fields a and b keep a scenario on a and drop one on a and c. A scenario with no
     * conditions is kept, since containsAll of an empty list is true. Elements that are not
     * BaseResult throw ClassCastException.
     */
    @JvmStatic
    fun filterScenarios(transform: Transform, list: List<*>): ArrayList<TransformScenario> {
        val scenarios: Array<TransformScenario> = transform.scenarios
        val matching = ArrayList<TransformScenario>()
        for (scenario in scenarios) {
            val ids = ArrayList<Any?>(list.size)
            for (result in list) {
                ids.add((result as BaseResult).fieldId)
            }
            val required = ArrayList<Any?>(
                scenario.conditions.let { it.size }
            )
            for (condition in scenario.conditions) {
                required.add(condition.from.field)
            }
            val conditionFields = required
            if (ids.containsAll(conditionFields)) {
                matching.add(scenario)
            }
        }
        return matching
    }

    /**
     * Pairs each condition, in order, with the first result whose fieldId equals the condition's
     * field, plus that condition's transformData; later results with the same fieldId are ignored.
     */
    @JvmStatic
    fun collectConditionMatches(scenario: TransformScenario, list: List<*>): ArrayList<Pair<BaseResult, TransformData?>>? {
        val conditions = scenario.conditions
        val mapped = ArrayList<Pair<BaseResult, TransformData?>>(conditions.size)
        for (condition in conditions) {
            var matched = false
            for (result in list) {
                if ((result as BaseResult).fieldId == condition.from.field) {
                    val transformData = condition.transformData
                    mapped.add(Pair(result, transformData))
                    matched = true
                    break
                }
            }
            // No result matched this condition, so the helper gets the standard no-match message;
            // if it returns, the method yields null rather than a partial list.
            if (!matched) {
                ComponentAdapter.throwNoSuchElement("Collection contains no element matching the predicate.")
                return null
            }
        }
        return mapped
    }

    @JvmStatic
    fun collectValues(list: ArrayList<FormFieldBase>): ArrayList<Any?> {
        val values = ArrayList<Any?>()
        for (field in list) {
            values.add(field.currentValue())
        }
        return values
    }

    /**
     * Strips array dimensions while counting them, then names the element type. Example:
     * String[][] gives depth 2 with String's ClassId, or with the MappedClassIds replacement when
     * one exists.
     */
    @JvmStatic
    fun toClassId(type: Class<*>): ArrayTypeInfo {
        var arrayDepth = 0
        var current = type
        while (current.isArray) {
            arrayDepth++
            current = current.componentType
        }
        if (!current.isPrimitive) {
            val classId = ClassIdMapper.classIdOf(current)
            val mapped = MappedClassIds.mapClassId(classId.toQualifiedName())
            return ArrayTypeInfo(mapped ?: classId, arrayDepth)
        }
        // Reflection counts void.class as primitive, so it is taken here by its built-in name
        // before the primitive lookup.
        if (current == Void.TYPE) {
            val voidName = BuiltInTypes.instance.voidFqName()
            return ArrayTypeInfo(ClassId(voidName.parent(), voidName.path.shortName()), arrayDepth)
        }
        val primitive = PrimitiveLookup.forName(current.name)
        val mapping = primitive.resolve()
        // For primitive arrays the innermost dimension folds into the primitive's array class
        // name. int[][] counts depth 2 and becomes that array name with depth 1, while a plain int
        // keeps depth 0.
        return if (arrayDepth > 0) {
            val arrayName = (mapping.arrayClassValue as Lazy<*>).value as QualifiedName
            ArrayTypeInfo(ClassId(arrayName.parent(), arrayName.path.shortName()), arrayDepth - 1)
        } else {
            val className = (mapping.classValue as Lazy<*>).value as QualifiedName
            ArrayTypeInfo(ClassId(className.parent(), className.path.shortName()), arrayDepth)
        }
    }

    /**
     * Takes the entry produced by the sequence chain that starts at the view; if that is null,
     * logs an error naming the view and returns null.
     */
    @JvmStatic
    fun findNavController(view: View): NavBackStackEntry? {
        val navController = SequenceHelpers.firstOrNull(
            SequenceHelpers.map(SequenceHelpers.generate(ModuleInitializer(18), view), ModuleInitializer(19))
        ) as NavBackStackEntry?
        if (navController != null) {
            return navController
        }
        Logger.error("View ", view, " does not have a NavController set")
        return null
    }

    /**
     * Looks up the sealed and record methods of Class once and caches them. If any of the four is
     * missing, NoSuchMethodException leaves all four null and isSealedClass reports null.
     */
    @JvmStatic
    fun getReflectionSupport(): BarcodeScannerState {
        return reflectionSupport ?: run {
            val state = try {
                BarcodeScannerState(
                    (Class::class.java.getMethod("isSealed") as Method),
                    (Class::class.java.getMethod("getPermittedSubclasses") as Method),
                    (Class::class.java.getMethod("isRecord") as Method),
                    (Class::class.java.getMethod("getRecordComponents") as Method),
                    20
                )
            } catch (e: NoSuchMethodException) {
                BarcodeScannerState(null, null, null, null, 20)
            }
            reflectionSupport = state
            state
        }
    }

    @JvmStatic
    fun isSealedClass(type: Class<*>): Boolean? {
        val isSealed = getReflectionSupport().isSealedMethod as Method?
        if (isSealed == null) {
            return null
        }
        return (isSealed.invoke(type) as Boolean)
    }

    /**
     * Reports the annotation's ClassId to the visitor; the declared members are walked only when
     * the visitor returns a non-null argument visitor.
     */
    @JvmStatic
    fun visitAnnotation(visitor: AnnotationVisitor, annotation: Annotation) {
        val originalClass = com.bumptech.glide.e_2.V(
                com.bumptech.glide.e_2.S(annotation)
        )
        val classId = ClassIdMapper.classIdOf(originalClass)
        val argVisitor = visitor.visitClassAnnotation(classId, AnnotationValueFactory(annotation))
        if (argVisitor != null) {
            visitAnnotationArguments(argVisitor, annotation, originalClass)
        }
    }

    @JvmStatic
    fun visitAnnotationArguments(
        visitor: AnnotationArgumentVisitor,
        annotation: Annotation,
        argClass: Class<*>,
    ) {
        // Each declared method of the annotation type is one member. Invoking it on the instance
        // yields that member's value, and members that throw IllegalAccessException are skipped.
        for (method in argClass.declaredMethods) {
            val value = try {
                method.invoke(annotation)
            } catch (e: IllegalAccessException) {
                continue
            }
            val name = SimpleName.of(method.name)
            val valueClass = value.javaClass
            if (valueClass == Class::class.java) {
                visitor.visitClassValue(name, toClassId(value as Class<*>))
                continue
            }
            if (valueClass in ConstantTypes.types) {
                visitor.visitConstant(name, value)
                continue
            }
            if (Enum::class.java.isAssignableFrom(valueClass)) {
                // An enum constant with its own body is an anonymous subclass whose isEnum is
                // false, so its enclosing class names the enum.
                val enumClass = if (!valueClass.isEnum) valueClass.enclosingClass else valueClass
                visitor.visitEnumValue(name, ClassIdMapper.classIdOf(enumClass), SimpleName.of((value as Enum<*>).name))
                continue
            }
            if (Annotation::class.java.isAssignableFrom(valueClass)) {
                // A nested annotation value implements its annotation interface rather than being
                // it, so the first interface supplies the type for the ClassId and the recursion.
                val ifaceClass = valueClass.interfaces.first() as Class<*>
                val argVisitor = visitor.visitAnnotationValue(ClassIdMapper.classIdOf(ifaceClass), name)
                if (argVisitor != null) {
                    visitAnnotationArguments(argVisitor, value as Annotation, ifaceClass)
                }
                continue
            }
            // Arrays are dispatched on their component type. An empty array still gets visitArray
            // and visitEnd with no elements, and a null array visitor skips the member.
            if (valueClass.isArray) {
                val arrayVisitor = visitor.visitArray(name)
                if (arrayVisitor == null) continue
                val componentType = valueClass.componentType
                when {
                    componentType.isEnum -> {
                        val classId = ClassIdMapper.classIdOf(componentType)
                        for (element in value as Array<*>) {
                            arrayVisitor.visitEnumElement(classId, SimpleName.of((element as Enum<*>).name))
                        }
                    }
                    componentType == Class::class.java -> {
                        for (element in value as Array<*>) {
                            arrayVisitor.visitClassElement(toClassId(element as Class<*>))
                        }
                    }
                    Annotation::class.java.isAssignableFrom(componentType) -> {
                        for (element in value as Array<*>) {
                            val nestedVisitor = arrayVisitor.visitAnnotationElement(ClassIdMapper.classIdOf(componentType))
                            if (nestedVisitor != null) {
                                visitAnnotationArguments(nestedVisitor, element as Annotation, componentType)
                            }
                        }
                    }
                    else -> {
                        for (element in value as Array<*>) {
                            arrayVisitor.visitConstantElement(element)
                        }
                    }
                }
                arrayVisitor.visitEnd()
                continue
            }
            // Any value type not matched above stops the walk with an exception, and visitEnd is
            // not reached.
            throw UnsupportedOperationException("Unsupported annotation argument value ($valueClass): $value")
        }
        visitor.visitEnd()
    }

    /**
     * From API 29 the setter is called directly; below that, it is tried until a NoSuchMethodError
     * clears viewGroupApiAvailable.
     */
    @JvmStatic
    fun setTransitionGroup(group: ViewGroup, transitionGroup: Boolean) {
        if (Build.VERSION.SDK_INT >= 29) {
            TransitionGroupCompat.setTransitionGroup(group, transitionGroup)
            return
        }
        if (!viewGroupApiAvailable) {
            return
        }
        try {
            TransitionGroupCompat.setTransitionGroup(group, transitionGroup)
        } catch (e: NoSuchMethodError) {
            viewGroupApiAvailable = false
        }
    }
}
