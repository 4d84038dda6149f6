/*
 * Groups a typeParameter value with its inProjection and outProjection values.
 */
package app.types2

import descriptors.TypeSubstitutor
import kotlin.reflect.jvm.internal.impl.types.C_2

class TypeParameterProjections(val typeParameter: TypeSubstitutor, val inProjection: C_2, val outProjection: C_2)
