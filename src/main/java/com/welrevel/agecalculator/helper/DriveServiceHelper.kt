package com.welrevel.agecalculator.helper

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.api.client.http.FileContent
import com.google.api.services.drive.Drive
import com.google.api.services.drive.model.File
import com.google.api.services.drive.model.FileList
import com.welrevel.agecalculator.model.DBFiles
import java.io.FileOutputStream
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * Runs each Drive call on a background thread and hands back a Task; its listeners run on the
 * main thread.
 */
class DriveServiceHelper(private val driveService: Drive) {

    private val executor: Executor = Executors.newSingleThreadExecutor()

    /**
     * Lists the files of the signed-in account that have this mime type.
     */
    fun queryDbFiles(mimeType: String): Task<FileList> {
        return Tasks.call(executor) {
            driveService.files().list()
                .setQ("mimeType = '$mimeType'")
                .setSpaces("drive")
                .execute()
        }
    }

    /**
     * Uploads the local file: updates the remote file when its id is known, creates it otherwise.
     */
    fun uploadFile(dbFiles: DBFiles): Task<File> {
        return Tasks.call(executor) {
            val metadata = File().setName(dbFiles.name)
            val content = FileContent(dbFiles.mimeType, java.io.File(dbFiles.path))
            val id = dbFiles.id
            val request = if (id != null) {
                driveService.files().update(id, metadata, content)
            } else {
                driveService.files().create(metadata.setMimeType(dbFiles.mimeType), content)
            }
            request.mediaHttpUploader.isDirectUploadEnabled = true
            request.execute()
        }
    }

    fun downloadFile(fileId: String, path: String): Task<java.io.File> {
        return Tasks.call(executor) {
            FileOutputStream(path).use {
                driveService.files().get(fileId).executeMediaAndDownloadTo(it)
            }
            java.io.File(path)
        }
    }

    fun deleteFile(fileId: String): Task<Void?> {
        return Tasks.call(executor) {
            driveService.files().delete(fileId).execute()
            null
        }
    }
}
