/*
 * Shows a bottom-anchored list of avatar choices, where one can be checked and confirmed, plus two
 * extra entries that close the dialog and run optional callbacks. The owner fills the choices with
 * addItems, which also marks the one matching selectedImgUrl. initView hands the items list to
 * SelectAvatarAdapter, whose click callback moves the single check mark and records it in
 * selectedIndex. Confirm passes items[selectedIndex] to selectItemListener, or shows a toast when
 * nothing is checked.
 */
package com.tellatec.passservice.user.ui.widget

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.dialog.BaseDialog
import com.tellatec.passservice.R
import com.tellatec.passservice.user.data.model.SelectAvatarItemModel
import com.tellatec.passservice.user.ui.SelectAvatarAdapter
import com.tellatec.serviceinterface.interfacc.IUserInfoService
import utils.ToastUtils

class SelectAvatarDialog(
    context: Context,
    private val userInfoService: IUserInfoService?,
    private val selectedImgUrl: String?,
    private val selectItemListener: (SelectAvatarItemModel) -> Unit
) : BaseDialog<SelectAvatarDialog>(context) {

    private var adapter: SelectAvatarAdapter? = null

    private val items = mutableListOf<SelectAvatarItemModel>()

    /**
     * This is the position in items of the checked avatar, or -1 when none is checked. The adapter
     * callback, addItems and the confirm button all read or write it.
     */
    private var selectedIndex = -1

    private var takePhotoClickListener: (() -> Unit)? = null

    private var albumClickListener: (() -> Unit)? = null

    /**
     * Both setters are private, so each flag stays true and the dialog can always be cancelled
     * with back or by a touch outside it.
     */
    class AvatarDialogOptions {
        var isCancelable = true
            private set
        var isCanceledOnTouchOutside = true
            private set
    }

    private val options = AvatarDialogOptions()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.select_avatar_dialog)
        initView()

        setCancelable(options.isCancelable)
        setCanceledOnTouchOutside(options.isCanceledOnTouchOutside)
    }

    override fun onStart() {
        super.onStart()
        if (window != null) {
            window!!.setGravity(Gravity.BOTTOM)
            window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            window!!.setWindowAnimations(R.style.SelectDialogBottom)
        }
    }

    private fun initView(){
        val selectRecyclerView = findViewById<RecyclerView>(R.id.select_recycler_view)
        val dialogBtn = findViewById<View>(R.id.dialog_btn)
        adapter = SelectAvatarAdapter(items) { bean: SelectAvatarItemModel, position: Int ->
            if (position == selectedIndex) {
                return@SelectAvatarAdapter
            }
            if (selectedIndex != -1) {
                items[selectedIndex].isSelected = false
                adapter?.notifyItemChanged(selectedIndex, bean)
            }
            items[position].isSelected = true
            adapter?.notifyItemChanged(position, bean)
            selectedIndex = position
        }
        selectRecyclerView.adapter = adapter
        dialogBtn.setOnClickListener { view: View ->
            if (selectedIndex == -1) {
                ToastUtils.show("请选择头像")
                return@setOnClickListener
            } else {
                // The dialog is dismissed first, and then the listener receives the checked item.
                dismiss()
                selectItemListener(items[selectedIndex])
            }
        }

        // tv_paizhao and tv_xiangce each dismiss the dialog and then call the listener given to
        // setTakePhotoClickListener or setAlbumClickListener. When no listener was set, they only
        // dismiss.
        findViewById<View>(R.id.tv_paizhao)
            .setOnClickListener { view: View ->
                dismiss()
                takePhotoClickListener?.invoke()
            }
        findViewById<View>(R.id.tv_xiangce)
            .setOnClickListener { view: View ->
                dismiss()
                albumClickListener?.invoke()
            }
    }

    /**
     * Items are appended, not replaced. Every incoming item is unchecked first, then items whose
     * imgUrl equals selectedImgUrl are checked. With selectedImgUrl "b" and list [a, b, c], b is
     * checked and selectedIndex becomes 1, its position within items.
     */
    fun addItems(list: List<SelectAvatarItemModel>) {
        for (bean in list) {
            bean.isSelected = false
        }
        if (!TextUtils.isEmpty(selectedImgUrl)) {
            for (bean in list) {
                bean.isSelected = selectedImgUrl == bean.imgUrl
                if (bean.isSelected) {
                    selectedIndex = items.size + list.indexOf(bean)
                }
            }
        }
        // No adapter notification is made here.
        items.addAll(list)
    }

    fun setAlbumClickListener(listener: (() -> Unit)?) {
        albumClickListener = listener
    }

    fun setTakePhotoClickListener(listener: (() -> Unit)?) {
        takePhotoClickListener = listener
    }

}
