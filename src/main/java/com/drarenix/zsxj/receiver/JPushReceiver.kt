/*
 * Subclasses JPushMessageReceiver without overrides, inheriting its push-message handling.
 */
package com.drarenix.zsxj.receiver

import cn.jpush.android.service.JPushMessageReceiver

class JPushReceiver: JPushMessageReceiver()
