/*
 * Wraps one picker choice: its label comes from text, and its numeric value is kept in iValue or
 * fValue.
 */
package com.solravio.jtg.bgt.entity;

import com.contrarywind.interfaces.IPickerViewData;

public class ComboOptionBean implements IPickerViewData {
    //选项显示的字符
    public String text;
    //选项整数值
    public int iValue;
    //选项浮点值
    public float fValue;

    @Override
    public String getPickerViewText() {
        return text;
    }
}
