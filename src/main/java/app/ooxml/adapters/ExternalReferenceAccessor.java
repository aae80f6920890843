/*
 * Wraps one external-references element as a Function<Integer, CTExternalReference>: mode 0
 * returns the reference at an index, and any other mode inserts and returns a new one there.
 */
package app.ooxml.adapters;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTExternalReference;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTExternalReferencesImpl;

public final class ExternalReferenceAccessor implements Function<Integer, CTExternalReference> {
		public final int mode;
		/**
		 * Stored as given without a null check; a null target surfaces as a NullPointerException
		 * inside apply.
		 */
		public final CTExternalReferencesImpl target;
		
		public ExternalReferenceAccessor(final CTExternalReferencesImpl target, final int mode) {
			this.mode = mode;
			this.target = target;
		}
		
		@Override
		public final CTExternalReference apply(final Integer index) {
			return switch (mode) {
			default -> target.insertNewExternalReference(index);
			case 0 -> target.getExternalReferenceArray(index);
			};			
					
		}		
	}
