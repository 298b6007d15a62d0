/*
 * Exposes the ShapeDrawableBuilder held by whatever class implements it.
 */
package attrs;

import com.hjq.shape.builder.ShapeDrawableBuilder;

public interface ShapeDrawableProvider {

    /**
     * 获取形状绘制器
     *
     * @return 形状绘制器
     */
    ShapeDrawableBuilder getShapeDrawableBuilder();
}
