/*
 * Handles taps on a word card's share icon, with repeat taps debounced by the parent class. When
 * logged in, it routes to the share page with the card's id as the word id and a flag marking a
 * jump from home. Otherwise it opens login.
 */
package com.tellatec.studybusiness.home.adapter

import android.app.Activity
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import app.click.DebouncedClickListener
import com.alibaba.android.arouter.launcher.ARouter
import com.tellatec.manager.AppServiceManager
import com.tellatec.homebusiness.data.model.CardItemBean

class ShareClickListener(val bean: CardItemBean, val holder: RecyclerView.ViewHolder):DebouncedClickListener()  {
    override fun onSafeClick(v: View) {
        if (AppServiceManager.getLoginService()
                .isLogin()
        ) {
            ARouter.getInstance().build("/mine/share")
                .withBoolean("isHomeJump", true)
                .withString("wordId", bean.id.toString())
                .navigation((holder as WordCardAdapter.MineCardHolder).ivShare.context as Activity)
        } else {
            AppServiceManager.getLoginService()
                .login((holder as WordCardAdapter.MineCardHolder).ivShare.context as Activity)
        }
    }
}
