/*
 * Subclasses JCommonService with no overrides; base behavior applies unchanged.
 */
package com.drarenix.zsxj.service

import cn.jpush.android.service.JCommonService

class JPushService: JCommonService()
