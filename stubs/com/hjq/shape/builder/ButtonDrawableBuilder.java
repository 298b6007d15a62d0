// Stand-in for ShapeView (com.hjq.shape.builder.ButtonDrawableBuilder): the builder of a compound button's
// button drawable. attrs.ButtonDrawableProvider hands it out; nothing calls a member of it.
package com.hjq.shape.builder;

public class ButtonDrawableBuilder {
}
