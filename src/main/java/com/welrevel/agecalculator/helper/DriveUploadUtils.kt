/*
 * Backs up, restores and deletes the app's SQLite database files on a remote drive through
 * DriveServiceHelper, with all state kept in one companion object. setDbFiles must run first. It
 * fills the list with the main database and its -shm and -wal files, each with a live path and a
 * Restore-prefixed path. backup, restore and delete each query the remote listing file by file to
 * record remote ids. They then walk the list again, in order, to upload, download or delete. Each
 * step starts the next only from the previous task's success callback, so the work is strictly
 * sequential.
 */
package com.welrevel.agecalculator.helper

import android.content.Context
import android.util.Log
import com.welrevel.agecalculator.model.DBFiles

class DriveUploadUtils {



    companion object {
        const val TAG = "DriveUploadUtils"
        /**
         * Shared by all callers. Set it before a restore, because every notification uses a safe
         * call and is skipped while this is null.
         */
        var restore: RestoreListener? = null
        /**
         * Index i in every recursive walk refers to this list. Ids are written back into its
         * entries between the query pass and the action pass.
         */
        private var dbFilesList = java.util.ArrayList<DBFiles>()


        fun setRestoreCompleteListener(restoreListener: RestoreListener) {
            restore = restoreListener
        }
        /**
         * Each call appends three entries and nothing clears the list. A second call gives six
         * entries, so each file is queried and transferred twice. Only the paths are computed
         * here, so the files need not exist yet.
         */
        fun setDbFiles(context: Context) {
            dbFilesList.add(
                DBFiles(
                    "AppDatabase",
                    "application/x-sqlite3",
                    context.getDatabasePath("AppDatabase").path, context.getDatabasePath("RestoreAppDatabase").path
                )
            )
            dbFilesList.add(
                DBFiles(
                    "AppDatabase-shm",
                    "application/octet-stream",
                    context.getDatabasePath("AppDatabase-shm").path, context.getDatabasePath("RestoreAppDatabase-shm").path
                )
            )
            dbFilesList.add(
                DBFiles(
                    "AppDatabase-wal",
                    "model/x.stl-binary",
                    context.getDatabasePath("AppDatabase-wal").path, context.getDatabasePath("RestoreAppDatabase-wal").path
                )
            )
        }
        // action: 0 = upload, 1 = download, 2 = delete
        private fun query(action: Int, driveServiceHelper: DriveServiceHelper?, context: Context) {
            // A null helper makes every action a no-op, with no listener callback.
            if (driveServiceHelper != null) {
                Log.d(TAG, "Querying for files.")
                // Index 0 starts the per-file query chain. The action is chosen only once the
                // index runs past the end of the list.
                queryDbFiles(0,action,driveServiceHelper, context)
            }
        }

        fun queryDbFiles(i: Int, action: Int, driveServiceHelper: DriveServiceHelper, context: Context) {
            // Reached only after every entry was queried. An action other than 0, 1 or 2 ends here
            // without doing anything.
            if (i >= dbFilesList.size) {
                if (action == 0) {
                    upload(driveServiceHelper)
                    return
                }
                if (action == 1) {
                    download(driveServiceHelper, context)
                    return
                }
                if (action == 2) {
                    deleteDb(driveServiceHelper)
                    return
                }
                return
            }
            val dbFiles = dbFilesList[i]
            driveServiceHelper.queryDbFiles(dbFiles.mimeType).addOnSuccessListener { fileList ->
                val sb = StringBuilder()
                // Clearing first means an id from an earlier run never survives once the file is
                // gone from the listing.
                dbFilesList[i].id = null
                for (file in fileList.files) {
                    sb.append(file.name).append("\n")
                    // The name must match exactly. If several remote files share it, the last one
                    // listed wins, and a miss leaves no id.
                    if (file.name == dbFiles.name) {
                        dbFilesList[i].id = file.id
                    }
                }
                Log.d(TAG, "${dbFiles.mimeType} : $sb")
                // Recursing inside the success callback keeps the queries one after another. A
                // failure stops the chain, so the action never runs.
                queryDbFiles(i+1, action, driveServiceHelper, context)
            }.addOnFailureListener { e ->
                Log.e(TAG, "Unable to query files.", e)
                // This runs for any action, so a failed query during backup or delete also reports
                // a failed restore.
                restore?.onRestoreFailed()
            }
        }
        private fun upload(driveServiceHelper: DriveServiceHelper?) {
            if (driveServiceHelper != null) {
                Log.d(TAG, "Upload files.")
                uploadFile(0,driveServiceHelper)

            }
        }

        /**
         * With three entries, index 0 uploads AppDatabase, its success uploads -shm, then -wal,
         * and index 3 returns. A failure stops the remaining uploads and notifies no listener.
         */
        fun uploadFile(index: Int, driveServiceHelper: DriveServiceHelper?) {
            if (index >= dbFilesList.size) {
                return
            }
            val file = dbFilesList[index]
             driveServiceHelper?.uploadFile(file)?.addOnSuccessListener { document ->
                Log.d(TAG, "${file.name} uploaded  $document")
                uploadFile(index + 1, driveServiceHelper)
            }?.addOnFailureListener { e ->
                Log.e(TAG, "Unable to upload files.", e)
            }

        }
        private fun download(driveServiceHelper: DriveServiceHelper?, context: Context) {
            if (driveServiceHelper != null) {
                Log.d(TAG, "Download files.")
                // Restore needs an id for every file. Otherwise it stops here as a failed restore.
                val isIdSet = dbFilesList.all { it.id != null }
                if(!isIdSet){
                    Log.d(TAG, "file id is null")
                    restore?.onRestoreFailed()
                    return
                }
                downloadFile(0,driveServiceHelper, context)

            }
        }

        fun downloadFile(i: Int, driveServiceHelper: DriveServiceHelper?, context: Context) {
            if (i >= dbFilesList.size) {
                // This is the only place onRestoreComplete fires, after the last entry's download
                // succeeds.
                restore?.onRestoreComplete()
                return
            }
            val dbFile = dbFilesList[i]
            val id = dbFile.id
            // download checks ids beforehand, so this check matters only for direct calls. A null
            // id ends the walk with no callback.
            if (id != null) {
                // Downloads go to the Restore-prefixed paths, not the live database files. A
                // failure ends the chain as a failed restore.
                driveServiceHelper?.downloadFile(id, dbFile.restorePath)?.addOnSuccessListener { file ->
                    Log.d(TAG, "${dbFile.name} downloaded $file")
                    downloadFile(i+1, driveServiceHelper, context)
                }?.addOnFailureListener { exception ->
                    Log.e(TAG, "Unable to download files.", exception)
                    restore?.onRestoreFailed()
                }
            }
        }

        private fun deleteDb(driveServiceHelper: DriveServiceHelper?) {
            if (driveServiceHelper != null) {
                Log.d(TAG, "Deleting files.")
                deleteDbFiles(0,driveServiceHelper)
            }
        }

        /**
         * Deletes the remote copies by id in list order. The walk stops at the first entry without
         * an id or at the first failure, with no listener callback in either case.
         */
        fun deleteDbFiles(i: Int, driveServiceHelper: DriveServiceHelper?) {
            if (i >= dbFilesList.size) {
                return
            }
            val dbFile = dbFilesList[i]
            val id = dbFile.id
            if (id != null) {
                driveServiceHelper?.deleteFile(id)?.addOnSuccessListener { file ->
                    Log.d(TAG, "${dbFile.name} deleted $file")
                    deleteDbFiles(i+1, driveServiceHelper)
                }?.addOnFailureListener { exception ->
                    Log.e(TAG, "Unable to delete files.", exception)
                }
            }
        }
        /**
         * Action codes 0, 1 and 2 select the upload, download and delete branches at the end of
         * queryDbFiles.
         */
        fun backup(driveServiceHelper: DriveServiceHelper?, context: Context) {
            query(0,driveServiceHelper, context)
        }

        fun restore(driveServiceHelper: DriveServiceHelper?, context: Context) {
          query(1, driveServiceHelper, context)
        }
        fun delete(driveServiceHelper: DriveServiceHelper?, context: Context) {
            query(2, driveServiceHelper, context)
        }
    }
}
