package document.exchange

import api.ApiService
import api.NimbusBaseClient
import app.documents.Action
import app.documents.Directory
import app.documents.Operation
import app.result.Result
import http.TextSourcePair

/**
 * Client for exchanging directories (the topics) with the storage service.
 *
 * @param httpClient passed on when creating the storage service
 */
class DirectoryExchangeClient internal constructor(httpClient: TextSourcePair) : NimbusBaseClient(null) {

    val containerName = "renreria_notes"
    val rootDirectoryId = "root"
    val storageApi = request("storage/", ApiService::class.java, httpClient)

    /**
     * Compares the given directories with the ones below the root directory on the server.
     * 1. Every server directory the client does not know has to be added locally (Start(Add)).
     *    One that changed on the server is taken over locally (Start(Delete)), unless the client
     *    changed it too, in which case the client copy is sent (Stop(Delete)).
     * 2. Client directories without an id have to be added (Stop(Add)), ones missing on the
     *    server are marked as moved (Start(Move)), and modified ones are sent (Stop(Delete)).
     */
    suspend fun synchronize(directories: List<Directory>): Result<Set<Pair<Action, Directory>>> {
        return when (val response = submitRequest { storageApi.getDirectory(rootDirectoryId, containerName) }) {
            is Result.Success -> {
                val actions = LinkedHashSet<Pair<Action, Directory>>()
                val serverDirectories = response.value.directories ?: emptyList()
                serverDirectories.forEach { serverDirectory ->
                    val clientDirectory = directories.firstOrNull { it.id == serverDirectory.id }
                    when {
                        clientDirectory == null -> actions.add(Pair(Action.Start(Operation.Add.INSTANCE), serverDirectory))
                        clientDirectory.isModified -> Unit
                        clientDirectory.lastModified != serverDirectory.lastModified ->
                            actions.add(Pair(Action.Start(Operation.Delete.INSTANCE), serverDirectory))
                    }
                }
                directories.forEach { clientDirectory ->
                    when {
                        clientDirectory.id.isNullOrEmpty() -> actions.add(Pair(Action.Stop(Operation.Add.INSTANCE), clientDirectory))
                        serverDirectories.none { it.id == clientDirectory.id } ->
                            actions.add(Pair(Action.Start(Operation.Move.INSTANCE), clientDirectory))
                        clientDirectory.isModified -> actions.add(Pair(Action.Stop(Operation.Delete.INSTANCE), clientDirectory))
                    }
                }
                Result.Success(actions)
            }
            is Result.LibraryError -> Result.LibraryError(response.exception)
            is Result.UnknownHostError -> Result.UnknownHostError(response.exception)
            is Result.ExceptionError -> Result.ExceptionError(response.exception)
        }
    }
}
