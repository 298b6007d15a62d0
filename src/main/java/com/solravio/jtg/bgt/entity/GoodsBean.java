package com.solravio.jtg.bgt.entity;

import java.io.Serializable;

public class GoodsBean implements Serializable {

    /**
     * productId : 物资id
     * jsonData  : json格式的数据
     * busynessType : 通知功能类型
     */
    public String productId;
    public String jsonData;
    /**
     * An int field, so it reads 0 when never set.
     */
    public int busynessType;
}
