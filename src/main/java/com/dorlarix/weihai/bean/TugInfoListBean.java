package com.dorlarix.weihai.bean;

import java.util.List;

import lombok.Data;

/**
 * The tug companies to choose from.
 */
@Data
public class TugInfoListBean {
    private List<TugInfoBean> list;
}
