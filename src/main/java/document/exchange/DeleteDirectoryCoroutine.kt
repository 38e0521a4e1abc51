/*
 * Suspending call that deletes one directory, by id, from the client's container and returns
 * nothing.
 */
package document.exchange

class DeleteDirectoryCoroutine(
    private val client: DirectoryExchangeClient,
    private val directoryId: String
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        client.storageApi.deleteDirectory(directoryId, client.containerName)
    }
}
