package com.renletro.card;

/**
 * 卡片类型的基类，定义了超级大卡Java对象只是作为一个标记，
 * 如果需要扩展的超级大卡的操作，那么可以提供扩展的卡的类型。
 */
public interface CardType {
}
