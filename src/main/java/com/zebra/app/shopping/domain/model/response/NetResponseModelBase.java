/*
 * A subclass that does not override getDetail reports null, so callers get no payload from it.
 */
package com.zebra.app.shopping.domain.model.response;

import com.zebra.app.http.BaseModel;
import com.zebra.app.shopping.basic.archmvp.UseCase;

/**
 * 接口应答基类（code、message）；子类各自声明 detail 字段并覆盖 getDetail
 */
public class NetResponseModelBase extends BaseModel implements UseCase.ResponseValue {
    /**
     * Returns Object so that each subclass can narrow the return type.
     */
    public Object getDetail() {
        return null;
    }
}
