package androidx.activity

import java.util.concurrent.Executor

/**
 * The executor that runs the fully-drawn report after the next draw (n_2 is the API 16+ one;
 * ComponentActivity keeps its own such interface private).
 */
interface l_2 : Executor
