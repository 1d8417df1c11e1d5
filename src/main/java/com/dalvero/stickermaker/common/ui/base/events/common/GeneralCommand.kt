/*
 * Defines the commands a view model can emit to show a short or long toast with a message.
 */
package com.dalvero.stickermaker.common.ui.base.events.common

import com.dalvero.stickermaker.common.ui.base.events.Command

sealed class GeneralCommand: Command {

    class ShowShortToast(val message: String): GeneralCommand()

    class ShowLongToast(val message: String): GeneralCommand()
}
