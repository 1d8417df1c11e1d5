/*
 * Downloads a sticker pack's tray image and its sticker images into local files, reporting
 * failures and finished packs through callbacks. Each download call launches a new coroutine on
 * the given dispatcher and keeps its Job in ktorJob, so cancel stops only the most recently
 * launched download. downloadTrayImage returns a new StickersPackDTO with its tray image set, and
 * downloadStickers adds sticker files to the DTO it is given. The pack is appended to the saved
 * list and written to storage only after every sticker has been added.
 */
package com.norbeza.group.android.sdk.whatsapp.services.download.helpers

import android.content.Context
import com.norbeza.group.android.sdk.whatsapp.core.configs.MainConfigs
import com.norbeza.group.android.sdk.whatsapp.core.data.StickersPack
import com.norbeza.group.android.sdk.whatsapp.core.data.StickersPackDTO
import com.norbeza.group.android.sdk.whatsapp.core.utils.HttpStatus
import com.norbeza.group.android.sdk.whatsapp.core.utils.LogType
import com.norbeza.group.android.sdk.whatsapp.core.utils.LogUtil
import com.norbeza.group.android.sdk.whatsapp.core.utils.ReadWriteData
import com.norbeza.group.android.sdk.whatsapp.services.download.utils.DownloadResult
import com.norbeza.group.android.sdk.whatsapp.services.download.utils.download
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DownloadHelperImpl(
    private val context: Context,
    private val dispatcher: CoroutineDispatcher,
) : DownloadHelper {

   /**
    * Each download call overwrites this, so a job launched earlier can no longer be reached by
    * cancel.
    */
   private var ktorJob:Job? = null
    /**
     * Read once when the helper is built and kept in memory, and each completed pack is appended
     * before the whole list is written back.
     */
    private val stickersPackList = ReadWriteData.getStickersPacksSavedList() as MutableList<StickersPackDTO>
    /**
     * Passed to onFailed as objectType so the caller can tell which kind of object failed,
     * together with objectId and objectLink.
     */
    private val stickerType = "Sticker"
    private val stickersPackType = "StickersPack"

    override fun downloadTrayImage(
        stickersPack: StickersPack,
        onFailed: ((code: HttpStatus, message: String, storagePath: String, objectType:String, objectId:String, objectLink:String) -> Unit),
        onSuccess: ((StickersPackDTO) -> Unit)
    ){
        // The scope is created for each call and is not kept, so ktorJob is the only handle for
        // stopping this work.
        ktorJob =  CoroutineScope(dispatcher).launch {
            val stickersPackDTO = StickersPackDTO(stickersPack)
            val tryImage = ReadWriteData.getTrayImageFile(context, stickersPack.identifier)
            // Each DownloadResult emitted by the file's download flow is handled in order.
            tryImage.download(stickersPack.link).collect { downloadResult ->
                withContext(dispatcher) {
                    when (downloadResult) {
                        is DownloadResult.Error -> {
                            // The callback runs before logging and cancellation, so it always sees
                            // the failure even though the job stops right after.
                            onFailed(
                                downloadResult.code,
                                downloadResult.message,
                                MainConfigs.STORAGE_URI,
                                stickersPackType,
                                stickersPack.identifier,
                                stickersPack.link

                            )
                            LogUtil.log(LogType.DOWNLOAD_TRAY_IMAGE,"Error",
                                stickersPack.link)

                            // Calls the helper's own cancel, which logs, cancels ktorJob (this
                            // download) and clears it.
                            cancel()
                        }
                        is DownloadResult.Success -> {
                            // The tray file is set before onSuccess so the callback gets a DTO
                            // that already holds its image.
                            stickersPackDTO.setTryImage(tryImage)
                            onSuccess(stickersPackDTO)
                            LogUtil.log(LogType.DOWNLOAD_TRAY_IMAGE,"Success",
                                stickersPack.link)

                        }
                    }
                }
            }
        }
    }


    override fun downloadStickers(
        stickersPack: StickersPack,
        stickersPackDTO: StickersPackDTO,
        onFailed: (code: HttpStatus, message: String, storagePath: String, objectType:String, objectId:String, objectLink:String) -> Unit,
        onSuccess: (StickersPackDTO) -> Unit
    ){
        ktorJob = CoroutineScope(dispatcher).launch {
            // Stickers are handled one after another, and the list index becomes the file name, so
            // sticker 0 is saved under "0".
            stickersPack.stickers.forEachIndexed { index,sticker ->
                val stickerFile =
                    ReadWriteData.getStickerFile(context, stickersPack.identifier, index.toString())
                stickerFile.download(
                    sticker.link
                )
                    .collect { downloadResult ->
                        withContext(dispatcher) {
                            when (downloadResult) {
                                is DownloadResult.Error -> {
                                    LogUtil.log(LogType.DOWNLOAD_STICKER,"Error",
                                        sticker.link)
                                    onFailed(
                                        downloadResult.code,
                                        downloadResult.message,
                                        MainConfigs.STORAGE_URI,
                                        stickerType,
                                        sticker.id.toString(),
                                        sticker.link
                                    )
                                    // Cancelling ktorJob stops the loop, so no later stickers in
                                    // the pack are attempted after a failure.
                                    cancel()
                                }
                                is DownloadResult.Success -> {
                                    // Files are stored by index, so the DTO keeps each file in the
                                    // same position as its sticker.
                                    stickersPackDTO.addSticker(index,stickerFile)
                                    LogUtil.log(LogType.DOWNLOAD_STICKER,"Success",
                                        sticker.link)

                                    // Every sticker of the pack is downloaded: persist the pack
                                    if (stickersPack.stickers.size == stickersPackDTO.stickers.size) {
                                        stickersPackList.add(stickersPackDTO)
                                        ReadWriteData.writeStickersPacks(stickersPackList)
                                        onSuccess(stickersPackDTO)
                                        // The reference is cleared so a later cancel does not act
                                        // on a finished job.
                                        ktorJob = null
                                    }

                                }
                            }
                        }
                    }
            }
        }
    }

    /**
     * Safe to call with no active download, because the null check skips cancellation, and the log
     * entry is written in every case.
     */
    override fun cancel(){
        LogUtil.log(LogType.DOWNLOAD_STICKER,"Cancel")
        ktorJob?.cancel()
        ktorJob = null
    }

}
