// Renamed-name hand-on (not project code): R8's names of Material Components'
// ShapeAppearanceModel.Builder setters the pass/fail widget calls: c all corners, d bottom-left,
// e bottom-right, f top-left, g top-right corner size.
package shapebuilder

import com.google.android.material.shape.ShapeAppearanceModel

fun ShapeAppearanceModel.Builder.c(size: Float): ShapeAppearanceModel.Builder = setAllCornerSizes(size)

fun ShapeAppearanceModel.Builder.d(size: Float): ShapeAppearanceModel.Builder = setBottomLeftCornerSize(size)

fun ShapeAppearanceModel.Builder.e(size: Float): ShapeAppearanceModel.Builder = setBottomRightCornerSize(size)

fun ShapeAppearanceModel.Builder.f(size: Float): ShapeAppearanceModel.Builder = setTopLeftCornerSize(size)

fun ShapeAppearanceModel.Builder.g(size: Float): ShapeAppearanceModel.Builder = setTopRightCornerSize(size)
