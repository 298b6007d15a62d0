package app.callback;

/**
 * Callback for switching and renaming pages; position is the page index.
 */
public interface PageListener {

    /** 切换页面
     * @param position  页面下标
     */
    void selectPage(int position);

    /** 重命名页面
     * @param position  页面下标
     * @param title     新标题
     */
    void renamePage(int position, String title);
}
