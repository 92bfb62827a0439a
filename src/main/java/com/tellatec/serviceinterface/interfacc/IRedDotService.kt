package com.tellatec.serviceinterface.interfacc

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * ARouter provider for the red-dot (unread) badges.
 */
interface IRedDotService : IProvider
