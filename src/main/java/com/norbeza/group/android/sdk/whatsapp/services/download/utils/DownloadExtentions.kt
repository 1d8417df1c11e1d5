/*
 * Copies the content of a URL into the receiver file and reports the outcome as a one-value Flow
 * of DownloadResult, running the copy on Dispatchers.IO through flowOn. Socket and unknown-host
 * failures become NO_INTERNET_CONNECTION and other I/O failures become ERROR, with the exception
 * text as the message.
 */
package com.norbeza.group.android.sdk.whatsapp.services.download.utils

import android.os.Build
import com.norbeza.group.android.sdk.whatsapp.core.utils.HttpStatus
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.SocketException
import java.net.URL
import java.net.UnknownHostException
import java.nio.channels.Channels
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Cold flow: nothing is fetched until it is collected, and each collection downloads again and
 * rewrites the file from its start.
 */
internal fun File.download(link: String): Flow<DownloadResult> =
    flow {
        emit(
            try {
                URL(link).openStream().use { input ->
                    Channels.newChannel(input).use { channel ->
                        FileOutputStream(this@download).use { outputStream ->
                            val maxCount =
                                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                                    Long.MAX_VALUE
                                } else {
                                    8192L
                                }
                            var position = 0L
                            // Copy until the channel has nothing more to transfer
                            while (true) {
                                // Writes at position in the file and returns the bytes moved, so
                                // two 8192-byte calls advance position from 0 to 16384.
                                val count = outputStream.channel.transferFrom(channel,
                                    position,
                                    maxCount)
                                if (count <= 0L) break
                                position += count
                            }
                        }
                    }
                }
                DownloadResult.Success
            } catch (e: SocketException) {
                // Caught before the IOException branch because this and UnknownHostException are
                // subclasses of it.
                DownloadResult.Error(HttpStatus.NO_INTERNET_CONNECTION, e.toString())
            } catch (e: UnknownHostException) {
                DownloadResult.Error(HttpStatus.NO_INTERNET_CONNECTION, e.toString())
            } catch (e: IOException) {
                DownloadResult.Error(HttpStatus.ERROR, e.toString())
            }
        )
    }.flowOn(Dispatchers.IO)
