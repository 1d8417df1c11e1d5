/*
 * Downloads a link into the receiver file as a cold Flow that runs on the IO dispatcher. It emits
 * Progress percentages while it copies, then Success, or an Error instead. Firebase Performance
 * wraps the connection, and the connection's content length sets the divisor for the percentage.
 * The body is copied in 8192-byte chunks. Any IOException becomes an Error, which is marked as a
 * lost connection only when its exact class is a socket, unknown-host or connect exception.
 */
package com.dalvero.stickermaker.core.services.download.utils

import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.SocketException
import java.net.URL
import java.net.URLConnection
import java.net.UnknownHostException
import java.nio.channels.Channels
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

fun File.download(link: String): Flow<DownloadResult> = flow {
    try {
        val url = URL(link)
        val connection = FirebasePerfUrlConnection.instrument(url.openConnection()) as URLConnection
        val totalSize = connection.contentLength
        var status = 0L

        // contentLength is -1 when the length is not known, so an unknown size and a zero size
        // both end the flow with an Error before the file is opened. This also keeps the division
        // below from dividing by zero.
        if (totalSize <= 0) {
            (connection as? HttpURLConnection)?.disconnect()
            emit(DownloadResult.Error(HttpStatus.ERROR, "The file size is 0, arithmetic error."))
            return@flow
        }

        // Reads from the same connection sized above.
        connection.getInputStream().use { input ->
            Channels.newChannel(input).use { rbc ->
                FileOutputStream(this@download).use { fos ->
                    val buffer = ByteArray(8192)
                    var count = input.read(buffer)

                    while (count >= 0) {
                        fos.write(buffer, 0, count)
                        status += count
                        count = input.read(buffer)

                        // For example, status 4096 of totalSize 8192 gives 50. Because status is a
                        // Long, status * 100 cannot overflow even for files larger than about 21
                        // MB.
                        val percent = (status * 100 / totalSize).toInt()
                        emit(DownloadResult.Progress(percent))
                    }
                }
            }
        }

        emit(DownloadResult.Success)
    } catch (e: IOException) {
        // A malformed link also ends up here, because MalformedURLException is a subclass of
        // IOException.
        val status = if (e.isNoNetworkException()) HttpStatus.NO_INTERNET_CONNECTION else HttpStatus.ERROR
        emit(DownloadResult.Error(status, e.toString()))
    }
}.flowOn(Dispatchers.IO)

// Matches the exact exception class only, not subclasses
private fun Exception.isNoNetworkException() =
    javaClass == SocketException::class.java ||
            javaClass == UnknownHostException::class.java ||
            javaClass == ConnectException::class.java
