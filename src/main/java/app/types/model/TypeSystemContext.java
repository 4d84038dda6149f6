/*
 * Declares one interface through which type-system code inspects and builds types. It mixes marker
 * types (TypeMarker, KotlinTypeMarker, TypeConstructorMarker, TypeProjection, TypeArgumentList)
 * with concrete reflect types such as KotlinType, SimpleType and UnwrappedType, which many of its
 * methods return. Through SubtypeChecker it also carries isSubtypeOf. Its methods are boolean
 * predicates, accessors by int position or size, conversions between markers and concrete types,
 * and builders such as createIntersection and makeProjection. registerSubtype is its only void
 * method.
 */
package app.types.model;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.reflect.jvm.internal.impl.types.DefaultType;
import kotlin.reflect.jvm.internal.impl.types.FlexibleType;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;
import kotlin.reflect.jvm.internal.impl.types.TypeAliasExpansion;
import kotlin.reflect.jvm.internal.impl.types.TypeParameterRef;
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType;

import descriptors.ClassDescriptor;
import descriptors.SourceClass;
import substitution.TypeSubstitutor;
import aliases.TypeAliasRef;

public interface TypeSystemContext extends app.types.model.SubtypeChecker {
    boolean areEqualTypeConstructors(TypeArgumentsHolder typeArgumentsHolder, TypeMarker typeMarker);

    int getProjectionKind(TypeProjection typeProjection);

    /**
     * Returns a TypeArgumentList, the interface TypeProjectionList implements. getArgument and
     * getListSize take the same type, so a result from here can be read by int position and sized.
     */
    TypeArgumentList asCapturedType(KotlinTypeMarker typeMarker);

    SimpleType asSimpleType(KotlinTypeMarker typeMarker);

    TypeProjection getArgument(TypeArgumentList typeArgumentList, int i);

    SimpleType getArgumentsOf(TypeConstructorMarker typeconstructormarker);

    DefaultType getDefaultType(TypeConstructorMarker typeConstructorMarker);

    /**
     * getAnnotations, getSourceClass, getTypeSubstitution, isInlineClass and isFinalClass all
     * start from a ClassDescriptorRef, which getClassifier derives from a KotlinTypeMarker.
     */
    TypeAnnotations getAnnotations(ClassDescriptorRef classifier);

    int getArgumentCount(TypeConstructorMarker typeConstructorMarker);

    TypeArgumentsHolder getCapturedTypeArgument(TypeMarker typeMarker, int i);

    TypeProjection getParameter(TypeConstructorMarker typeConstructorMarker, int i);

    TypeSubstitutor getTypeMapping(CapturedTypeMarker capturedTypeMarker);

    int getSize(TypeArgumentsHolder typeArgumentsHolder);

    UnwrappedType makeDefinitelyNotNull(TypeConstructorMarker typeConstructorMarker);

    int getListSize(TypeArgumentList typeArgumentList);

    TypeProjection getProjectionAt(KotlinTypeMarker typeMarker, int index);

    Collection<TypeConstructorMarker> getPossibleTypes(TypeMarker typeMarker);

    KotlinType getUpperBoundIfFlexible(TypeConstructorMarker type);

    KotlinType getErasedType(RawTypeRef type);

    KotlinType getRawType(RawTypeRef type);

    SourceClass getSourceClass(ClassDescriptorRef classifier);

    UnwrappedType getTypeSubstitution(ClassDescriptorRef classifier);

    TypeAliasExpansion getTypeAliasExpansion(TypeAliasRef type);

    KotlinType getUnwrapped(KotlinTypeMarker kotlinType);

    Collection<TypeConstructorMarker> getSupertypes(KotlinTypeMarker typeMarker);

    int getTypeParameterCount(TypeMarker typeMarker);

    KotlinType getIntersectedType(IntersectionTypeMarker intersectionTypeMarker);

    TypeConstructorMarker getLowerBoundIfFlexible(TypeConstructorMarker typeConstructorMarker);

    ClassDescriptor toClassDescriptor(KotlinTypeMarker kotlinType);

    KotlinType getTypeConstructorOf(TypeConstructorMarker typeConstructor);

    KotlinType toKotlinType(TypeConstructorMarker typeConstructor);

    ClassDescriptorRef getClassifier(KotlinTypeMarker type);

    boolean equalTypes(TypeMarker typeMarker, TypeMarker typeMarker2);

    boolean isAbstractType(TypeConstructorMarker typeConstructorMarker);

    boolean isCapturedType(TypeMarker typeMarker);

    boolean isClassType(TypeConstructorMarker typeConstructorMarker);

    boolean isDynamic(KotlinTypeMarker typeMarker);

    boolean isError(KotlinTypeMarker typeMarker);

    boolean isInlineClass(ClassDescriptorRef classifier);

    boolean isIntegerLiteral(TypeMarker typeMarker);

    boolean isIntersection(TypeMarker typeConstructor);

    boolean isMarkedNullable(KotlinTypeMarker typeMarker);

    boolean isNullableType(TypeMarker typeMarker);

    boolean isStubType(TypeConstructorMarker typeMarker);

    boolean isSuspendFunction(KotlinTypeMarker typeMarker);

    boolean isTypeAliasOf(TypeConstructorMarker typeConstructorMarker);

    boolean isTypeVariable(TypeMarker typeMarker);

    boolean isUnresolved(TypeMarker typeMarker);

    boolean isFinalClass(ClassDescriptorRef classifier);

    boolean isPrimitive(TypeMarker typeConstructor);

    UnwrappedType makeProjection(TypeProjection projectionType);

    boolean isRecursive(KotlinTypeMarker kotlinType);

    boolean isSingleClassifier(KotlinTypeMarker typeMarker);

    void registerSubtype(KotlinTypeMarker typeMarker1, TypeMarker typeMarker2);

    boolean isNothingType(KotlinTypeMarker typeMarker);

    boolean isNullableOrGenericArrayOrMarkedNullable(KotlinTypeMarker type);

    boolean isStarProjection(TypeProjection projectionType);

    /**
     * The raw ArrayList leaves the element types unchecked at compile time, so a list of any
     * element type compiles here.
     */
    UnwrappedType createIntersection(ArrayList types);

    FlexibleType asFlexibleType(KotlinTypeMarker kotlinType);

    TypeParameterRef getTypeParameterRef(TypeConstructorMarker typeConstructorMarker);

    KotlinType withNullability(KotlinTypeMarker asNullable, boolean makeNullable);

    /**
     * Takes and returns a KotlinTypeMarker, so its result can go straight back into any method
     * here that accepts one.
     */
    KotlinTypeMarker refineType(KotlinTypeMarker type);
}
