package com.dj.tools.manager;

/**
 * 渠道用户回调的标记接口
 */
public interface DJ_UserVoListener {
}
