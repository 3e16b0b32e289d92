package com.veltevik.frame.interfaces;

import com.veltevik.frame.model.InfoResult;

/**
 * 数据解析
 *
 */
public interface IresponseParserListener {

    /**
     * 解析返回数据
     *
     * @param resultString 返回数据
     * @return 实体
     * @throws Exception
     */
    InfoResult doParse(String resultString) throws Exception;


    /**
     * 解析二进制数据
     */
    InfoResult doParse(byte[] resultByte)throws Exception;




}
