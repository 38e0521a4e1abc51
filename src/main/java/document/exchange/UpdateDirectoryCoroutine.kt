/*
 * A suspending function object. It sends the label, the favourite flag and the document ids for
 * one directory to the storage API's update call. It returns a DirectoryInfo built from the
 * response and the label sent.
 */
package document.exchange

import app.documents.DirectoryInfo
import data.directory.UpdateDirectoryRequest

/**
 * Replaces label, favourite flag and documents of an existing directory.
 */
class UpdateDirectoryCoroutine(
    private val label: String,
    private val favourite: Boolean?,
    private val documents: List<String>,
    private val client: DirectoryExchangeClient,
    private val directoryId: String
) : suspend () -> DirectoryInfo {
    override suspend operator fun invoke(): DirectoryInfo {
        val response = client.storageApi.updateDirectory(
            directoryId,
            client.containerName,
            UpdateDirectoryRequest(label, favourite, documents)
        )
        // A null id in the response falls back to the id that was updated, so the result always
        // carries an id.
        return DirectoryInfo(response.directoryId ?: directoryId, null, label, response.lastModified)
    }
}
