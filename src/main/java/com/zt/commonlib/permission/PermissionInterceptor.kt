package com.zt.commonlib.permission

import com.hjq.permissions.IPermissionInterceptor

/**
 * 权限请求拦截器：授予和拒绝都按 XXPermissions 的默认方式交给回调
 */
class PermissionInterceptor : IPermissionInterceptor
