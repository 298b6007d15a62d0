package attrs;

/**
 * 额外属性接口
 *
 * 定义了控件的额外属性访问方法
 */
public interface ExtraAttributes {

    /** 获取圆角半径 */
    int getRadius();

    /** 获取tint颜色 */
    int getTintColor();

    /** 获取图标内边距 */
    int getIconPadding();

    /** 获取最大长度 */
    int getMaxLength();

    /** 获取行间距 */
    int getLineSpacing();

    /** 获取项目间距 */
    int getItemSpacing();

    /** 获取文本内边距 */
    int getTextPadding();

    /** 获取宽度 */
    int getWidthValue();

    /** 获取布局重力 */
    int getLayoutGravity();

    /** 获取间距 */
    int getSpacing();

    /** 获取字体大小 */
    int getFontSize();

    /** 获取行高 */
    int getLineHeight();
}
