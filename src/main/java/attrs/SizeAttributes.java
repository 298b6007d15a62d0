package attrs;

/**
 * 控件尺寸配置接口
 * 负责管理控件的尺寸和位置相关属性
 * 包括：
 * - 偏移量
 * - 图标大小
 * - 圆角半径
 * - 边框宽度
 * - 阴影效果
 */
public interface SizeAttributes {


    /** 获取偏移量 X */
    int getOffsetX();
    /** 获取偏移量 Y */
    int getOffsetY();

    /** 获取圆角半径 */
    int getCornerRadius();

    /** 获取边框宽度 */
    int getStrokeWidth();

    /** 获取图标大小 */
    int getIconSize();

    /** 获取阴影大小 */
    int getElevation();
}
