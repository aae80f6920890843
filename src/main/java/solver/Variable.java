package solver;

import java.util.Arrays;

/**
 * Instances sort by rank through compareTo. The default rank and pivot of -1 mean "unset".
 */
public final class Variable implements Comparable {

    public int type;

    public int rank = -1;
    public int pivot = -1;

    public int state = 0;
    public float constantValue;

    public boolean resolved = false;

    public final float[] rowValues = new float[9];
    public final float[] scratch = new float[9];

    /**
     * Rows registered as clients of this variable.
     */
    public ClientRow[] clients = new ClientRow[16];
    public int clientCount = 0;

    public boolean inUse;
    public int generation = 0;

    public Variable(int type) {
        this.type = type;
    }

    /**
     * Add a client row unless it is already registered; grows the array when full.
     */
    public final void addClient(ClientRow v) {
        // Clients are compared by identity, so the same row object is never stored twice.
        for (int i = 0; i < clientCount; i++) {
            if (clients[i] == v) {
                return;
            }
        }

        // The array doubles when full, so 16 slots grow to 32, then to 64.
        if (clientCount >= clients.length) {
            clients = Arrays.copyOf(clients, clients.length * 2);
        }

        clients[clientCount++] = v;
    }

    /**
     * Remove a client row, shifting the following entries down by one.
     */
    public final void removeClient(ClientRow v) {
        final int cc = clientCount;
        final ClientRow[] srcClients = clients;

        for (int i = 0; i < cc; i++) {
            if (srcClients[i] == v) {
                int last = cc - 1;
                // Later entries shift down one slot, so order is kept. Only the first match is
                // removed.
                for (int j = i; j < last; ++j) {
                    srcClients[j] = srcClients[j + 1];
                }
                clientCount--;
                break;
            }
        }
    }

    /**
     * Restore the default state so the variable can be reused.
     */
    public final void reset() {
        type = 5;
        state = 0;
        rank = -1;
        pivot = -1;
        constantValue = 0;

        resolved = false;

        for (int i = 0, count = clientCount; i < count; i++) {
            clients[i] = null;
        }

        clientCount = 0;

        generation = 0;
        inUse = false;

        Arrays.fill(scratch, 0);


    }

    /**
     * Orders variables by rank.
     */
    @Override
    public final int compareTo(Object v) {
        Variable v1 = (Variable) v;
        // Ascending by rank, so an unset rank of -1 sorts before ranks of 0 and up.
        return rank - v1.rank;
    }

    /**
     * Set the value of the variable, mark it resolved and update all client
     * rows with it; the client list is cleared afterwards.
     *
     * @param solver solver passed on to the client rows
     * @param value  value to be substituted
     */
    public final void resolve(Solver solver, float value) {
        // The value and the resolved flag are set before the loop because each client receives
        // this variable.
        constantValue = value;
        resolved = true;

        final ClientRow[] srcClients = clients;
        // The count is read once, so a client added during the loop is not updated, and it is
        // dropped by the reset below.
        final int count = clientCount;

        pivot = -1;

        for (int i = 0; i < count; i++) {
            srcClients[i].update(solver, this, false);
        }

        clientCount = 0;
    }

    /**
     * Update all client rows with the supplied row, then clear the client list.
     */
    public final void updateClientsExcept(Solver solver, ClientRow skip) {
        final ClientRow[] srcClients = clients;
        final int count = clientCount;

        // Every client is updated with the supplied row; none is skipped here.
        for (int i = 0; i < count; i++) {
            srcClients[i].updateWith(solver, skip, false);
        }

        clientCount = 0;
    }

    @Override
    public final String toString() {
        return "" + rank;
    }
}
