/*
 * Exposes the TextColorBuilder held by whatever class implements it.
 */
package attrs;

import com.hjq.shape.builder.TextColorBuilder;

public interface TextColorProvider {

    /**
     * 获取文本颜色绘制器
     *
     * @return 文本颜色绘制器
     */
    TextColorBuilder getTextColorBuilder();
}
