package bf.check;

import static org.junit.jupiter.api.Assertions.assertFalse;

import com.cyvovia.bflib.LibraryThread;
import com.cyvovia.soldafen.TestGame;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.junit.jupiter.api.Test;

import tracking.BaseLogger;

/**
 * The thread scan passes the runtime's own threads (such as its cleaner's) and the maker's
 * library's; LobbyScreenTest has it find a thread of another package.
 */
class ThreadScanCheckTest {

    @Test
    void theRuntimesAndTheLibrarysThreadsPass() {
        List<String> logged = new ArrayList<>();
        BaseLogger logger = new BaseLogger() {
            @Override
            public void log(String format, Object... params) {
                logged.add(String.format(format, params));
            }
        };
        CountDownLatch done = new CountDownLatch(1);
        new LibraryThread(() -> {
            try {
                done.await();
            } catch (InterruptedException e) {
                // let go
            }
        }).start();
        try {
            assertFalse(new ThreadScanCheck().check(TestGame.get().minecraft, logger), String.join(", ", logged));
        } finally {
            done.countDown();
        }
    }
}
