package com.solravio.jtg.bgt.helper;

import com.solravio.jtg.bgt.entity.AddressResponse;

public interface AddressSelectListener {
    /**
     * 地址选择
     *
     * @param prov     省
     * @param city     市
     * @param district 区县
     */
    void onAddressSelected(AddressResponse.DataBean prov,
                           AddressResponse.DataBean city, AddressResponse.DataBean district);
}
