/*
 * The kinds of business that a DJ server reply can report.
 */
package com.dj.tools.utils;

/**
 * 服务器返回的业务类型
 */
public enum DJ_TransType {
    CREATE_USER, CREATE_ORDER
}
