package com.example.action

/**
 * Why a permission is asked for, shown by NotificationMsgPopup while the system asks.
 */
enum class PermissionDesEnum(val title: String, val description: String) {
    /**
     * Each entry's title and description are shown as given, one row each in NotificationMsgPopup.
     */
    ITEM1("读取存储权限", "用于读取已下载到手机中的资源文件"),
    ITEM2("写入存储权限", "用于把下载的资源保存到手机的 Download 文件夹"),
    ITEM4("文件管理", "用于打开和清理已下载的文件"),
    ITEM20("安装应用权限", "用于安装下载完成的应用"),
    ITEM21("所有文件访问权限", "用于把下载的资源保存到 Download 文件夹并打开它们")
}
