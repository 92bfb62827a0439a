/*
 * One callback that passes the listener the chosen SelectItemModel.
 */
package listener

import com.tellatec.passservice.user.data.model.SelectItemModel

interface ItemSelectListener {
    fun onItemSelected(item: SelectItemModel)
}
