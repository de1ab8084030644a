/*
 * Callback that receives either loaded data of type T or an error message.
 */
package com.evvilio.sixpence.base;

public interface RoomCallBack<T> {

    /**
     * 请求数据成功
     */
    void onResponse(T data);

    /**
     * 请求数据失败
     */
    void onFailure(String error);
}
