/*
 * Walks directory trees to list files, delete files and add up sizes, and formats byte counts as
 * B/KB/MB/GB strings. The size walks report a running total through a callback after each entry,
 * and getFilePath turns each of those totals and the final sum into text. Missing directories are
 * created before they are listed, and a missing file is created empty when measured, so these
 * calls can change the file system.
 */
package com.common.resclean.utils

import android.util.Log
import java.io.File
import java.text.DecimalFormat

class FileUtil {
    companion object {


        // 获取文件
        fun getFilesByPath(dir: String): ArrayList<File> {
            val list: ArrayList<File> = ArrayList<File>()
            val path = File(dir)
            if (!path.exists()) path.mkdirs()
            // listFiles gives null for an unreadable path, and orEmpty turns that into an empty
            // loop. The result holds only regular files from every nested level, never the
            // directories themselves.
            for (f in path.listFiles().orEmpty()) {
                if (f.isFile) {
                    list.add(f)
                } else if (f.isDirectory) {
                    list.addAll(getFilesByPath(f.absolutePath))
                }
            }
            return list
        }


        // 获取文件
        @Throws(Exception::class)
        fun getFilePath(dir: String,fileItemSize:(String)->Unit): String {
            val path = File(dir)
            Log.i("APhotos", "date:getFileSizes--directoryPath:"+dir)
            Log.i("APhotos","date:getFileSizes--exists:"+path.exists())
            if (!path.exists()) path.mkdirs()
            // The callback gets each running total already formatted, so after 1536 bytes it
            // receives "1.50KB". The return value is the formatted grand total.
            return formetFileSizes(getFileSizes(path){size->
                fileItemSize(formetFileSizes(size))
            })
        }

        /**
         * Only files are deleted, and subdirectories stay in place as empty folders. A failed
         * delete is not reported.
         */
        fun delDirAllFiles(dirPath:String){
            val path = File(dirPath)
            if (!path.exists()) path.mkdirs()
            for (f in path.listFiles().orEmpty()) {
                if (f.isFile) {
                    f.delete()
                } else if (f.isDirectory) {
                    delDirAllFiles(f.absolutePath)
                }
            }
        }

        //递归方式 计算文件的大小
        @Throws(Exception::class)
        fun getFileSizes(f: File, fileItemSize:(Long)->Unit): Long {
            Log.i("APhotos","date:getFileSizes--listFiles:"+f.listFiles())
            val files = f.listFiles()
            var size: Long = 0
            // A null listing means f is not a readable directory, so a plain file passed here
            // counts as 0 rather than its length.
            if (files == null) {
                return 0
            }
            Log.i("APhotos","date:getFileSizes--absolutePath:"+f.absolutePath)
            for (file in files.withIndex()) {
                size += if (files[file.index].isDirectory) {
                    getFileSizes(files[file.index],fileItemSize)
                } else {
                    getFileSize(files[file.index])
                }
                // The total passed here covers only the current directory. For example, a parent
                // holding a.txt (100 bytes) and then sub/b.txt (50 bytes) produces the callbacks
                // 100, then 50 from inside sub, then 150.
                fileItemSize(size)
            }
            return size
        }

        //递归方式 计算文件的大小
        @Throws(Exception::class)
        fun getImageFileSizes(f: File,fileType:String, fileItemSize:(Long)->Unit): Long {
            val files = f.listFiles()
            var size: Long = 0
            if (files == null) {
                return 0
            }
            for (file in files.withIndex()) {
                size += if (files[file.index].isDirectory) {
                    getImageFileSizes(files[file.index],fileType,fileItemSize)
                } else {
                    when {
                        // fileType is checked first, then the fixed extensions. endsWith is
                        // case-sensitive and needs no dot, so "PHOTO.JPG" counts 0 unless fileType
                        // matches it, while "notjpg" counts.
                        files[file.index].name.endsWith(fileType) -> {
                            getFileSize(files[file.index])
                        }
                        files[file.index].name.endsWith("jpg") -> {
                            getFileSize(files[file.index])
                        }
                        files[file.index].name.endsWith("png") -> {
                            getFileSize(files[file.index])
                        }
                        files[file.index].name.endsWith("jpeg") -> {
                            getFileSize(files[file.index])
                        }
                        files[file.index].name.endsWith("gif") -> {
                            getFileSize(files[file.index])
                        }
                        else -> {
                            0L
                        }
                    }

                }
                fileItemSize(size)
            }
            return size
        }

        //递归方式 计算文件的大小
        @Throws(Exception::class)
        fun getVideoFileSizes(f: File,fileType:String, fileItemSize:(Long)->Unit): Long {
            val files = f.listFiles()
            var size: Long = 0
            if (files == null) {
                return 0
            }
            for (file in files.withIndex()) {
                size += if (files[file.index].isDirectory) {
                    getVideoFileSizes(files[file.index],fileType,fileItemSize)
                } else {
                    when {
                        // Video files are matched the same way as images: the given fileType
                        // first, then the fixed extensions, case-sensitive and without a dot.
                        files[file.index].name.endsWith(fileType) -> {
                            getFileSize(files[file.index])
                        }
                        files[file.index].name.endsWith("mp4") -> {
                            getFileSize(files[file.index])
                        }
                        files[file.index].name.endsWith("flv") -> {
                            getFileSize(files[file.index])
                        }
                        files[file.index].name.endsWith("3gp") -> {
                            getFileSize(files[file.index])
                        }
                        files[file.index].name.endsWith("avi") -> {
                            getFileSize(files[file.index])
                        }
                        files[file.index].name.endsWith("rmvb") -> {
                            getFileSize(files[file.index])
                        }
                        else -> {
                            0L
                        }
                    }

                }
                fileItemSize(size)
            }
            return size
        }
        // 取单个文件
        @Throws(Exception::class)
        fun getFileSize(file: File): Long {
            var size = 0L
            if (file.exists()) {
                Log.i("APhotos","date:getFilePath--absolutePath:"+file.absolutePath)
                size = file.length()
            } else {
                // A missing file is created empty and measured as 0. If its parent directory is
                // absent, the IOException from createNewFile reaches the caller.
                file.createNewFile()
                Log.e("获取文件大小", "文件不存在!")
            }
            return size
        }
        // 格式化
        fun formetFileSizes(fileS: Long): String {
            // "#.00" always prints two decimals, so 5 gives "5.00B" and 1536 gives "1.50KB". Zero
            // is handled on its own because it would print ".00", and negative input falls into
            // the bytes branch.
            val format = DecimalFormat("#.00")
            return when {
                fileS == 0L -> {
                    "0B"
                }
                fileS < 1024 -> {
                    format.format(fileS.toDouble()) + "B"
                }
                fileS < 1048576 -> {
                    format.format(fileS.toDouble() / 1024) + "KB"
                }
                fileS < 1073741824 -> {
                    format.format(fileS.toDouble() / 1048576) + "MB"
                }
                else -> {
                    format.format(fileS.toDouble() / 1073741824) + "GB"
                }
            }
        }
    }
}
