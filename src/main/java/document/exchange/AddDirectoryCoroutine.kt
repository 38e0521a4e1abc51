/*
 * A suspending function object. When invoked, it creates one directory through the client's
 * storage API in the client's container, with the label, the favourite flag and the document ids.
 * It returns the new id and timestamp from the response.
 */
package document.exchange

import app.documents.DirectoryInfo
import data.directory.AddDirectoryRequest

/**
 * Creates a directory holding the given documents in the client's container.
 */
class AddDirectoryCoroutine(
    private val label: String,
    private val favourite: Boolean?,
    private val documents: List<String>,
    private val client: DirectoryExchangeClient
) : suspend () -> DirectoryInfo {
    override suspend operator fun invoke(): DirectoryInfo {
        val response = client.storageApi.createDirectory(
            client.containerName,
            null,
            AddDirectoryRequest(label, null, favourite, documents)
        )
        // The label in the result is the one sent, not one read back from the response.
        return DirectoryInfo(response.directoryId, null, label, response.lastModified)
    }
}
