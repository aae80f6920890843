package app.speech

import java.util.LinkedList
import xb.a_2

class LinkedStringListToken2 : a_2<LinkedList<String>>()
