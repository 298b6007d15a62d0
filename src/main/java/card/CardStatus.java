package card;

/**
 * Card events: inserted, removed, swiped, or a magnetic track data error.
 */
public enum CardStatus {

    /**
     * 插入卡槽
     */
    INSERTED,

    /**
     * 卡已取出
     */
    REMOVED,

    /**
     * 刷卡
     */
    SWIPED,

    /**
     * 磁道数据错误
     */
    MAGERR,

}
