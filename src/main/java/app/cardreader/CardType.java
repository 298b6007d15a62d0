package app.cardreader;

/**
 * Card interfaces a read can involve. CardReadResult reports an array of these.
 */
public enum CardType {
	MSCARD, // 磁条卡
	ICCARD, // 接触面卡
	RFCARD;// 非接卡
}
