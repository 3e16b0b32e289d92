package com.veltevik.frame.interfaces;

/**
 * Generic so each caller gets its own result type without casting.
 */
public interface IDataBaseListener<T> {
    /**
     * 数据库回调结果
     *
     * @param result 结果
     * @param status 操作类型
     */
    void onSQLResult(T result, int status);

}
