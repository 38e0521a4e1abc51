/*
 * Decodes a RIFF container of chunks, each tagged by a four-character code, into an InkModel. The
 * caller first calls startContainer with the RIFF/UINK pair and then passes each chunk to
 * decodeChunk. The first chunk must be HEAD, which records the version and, for version-1 files,
 * the chunk descriptors. Each later chunk is parsed from protobuf and written into one part of the
 * shared inkModel. The shared DecoderState holds the current ChunkState, and checkChunkTransition
 * only lets that state move forward, so named chunks come in enum order and none repeats. Stroke
 * paths from the INKD chunk go into the shared paths list, which INKS later passes to the tree
 * builder.
 */
package app.uim.decode;

import androidx.navigation.m;

import app.brush.BlendMode;
import app.brush.Brush;
import app.brush.VectorBrush;

import app.brush2.BrushCollection;
import app.brush2.RasterBrush;

import chunk.ContentType;
import chunk.CompressionType;

import com.google.protobuf.ByteString;

import app.ink.spline.FloatList;
import app.ink.spline.Logger2;

import app.buffer.IntBufferAppender;
import app.buffer.InkTreeBuilder;

import app.entity.Provider;

import app.identity.EntityId;
import app.identity.IdentifiedEntity;

import app.ink.input.ChannelData;
import app.ink.input.Document;
import app.ink.input.EnvironmentContext;
import app.ink.input.InkInputProvider;
import app.ink.input.InputContext;
import app.ink.input.InputDevice;
import app.ink.input.SensorChannel;
import app.ink.input.SensorChannelsContext;
import app.ink.input.SensorContext;

import knowledge.KnowledgeGraph;
import knowledge.KnowledgeTriple;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import app.brush.buffer.InkMigration;

import ink.model2.InkModel;
import ink.model2.SensorDataRegistry;
import ink.model2.ViewCollection;

import app.proto.CanvasProto;
import app.proto.InputProto;

import app.sensor.SensorData;
import app.sensor.StrokeSpline;

import ink.model.InkTree;
import ink.model.InkNodeKey;

import app.ink.types.InputType;
import app.ink.types.PlacementMode;
import app.ink.types.SensorContextRepo;
import app.ink.types.ShapeType;
import app.proto.CanvasProto.UnitType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Objects;

/**
 * All decoding progress lives in decoderState rather than in this object, so every holder of that
 * state sees the same chunk position.
 */
public final class UimDecoder {
   /**
    * Its state field decides which chunk is accepted next, and it collects the version bytes and
    * chunk descriptors read from HEAD.
    */
   public final DecoderState decoderState;
   /**
    * Handed unchanged to InkMigration when a DATA chunk is decoded, and not used anywhere else
    * here.
    */
   public final m navigator;
   /**
    * Each chunk decoder replaces or fills one part of this model: metadata, pens, tools entries,
    * history, styles, mainLayer or views.
    */
   public final InkModel inkModel;
   /**
    * Passed to collectPaths by the INKD decoder and to buildTree by the INKS decoder, so both see
    * the same list object.
    */
   public final List<StrokeSpline> paths;

   /**
    * Stores the references as given, so the caller's paths list and model reflect every chunk
    * decoded later.
    */
   public UimDecoder(DecoderState decoderState, Provider audioProvider, m navigator, InkModel inkModel, ArrayList<StrokeSpline> paths) {
      this.decoderState = decoderState;
      this.navigator = navigator;
      this.inkModel = inkModel;
      this.paths = paths;
   }

   /**
    * Dispatches on the current state. In RIFF only HEAD is allowed. In every other state,
    * including IDLE, DATA is decoded as a whole legacy gesture, and any other code first goes
    * through checkChunkTransition, which advances the state or throws. Unknown codes therefore
    * fail there. Every failure, including checked protobuf parse exceptions, leaves through
    * rethrow as an unchecked throw. Because the state is advanced before parsing, a payload that
    * fails to parse still leaves the state moved forward.
    */
   public final void decodeChunk(String fcc, byte[] data) {
      try {
         DecoderState.ChunkState nextState = DecoderState.ChunkState.DATA_3_0_0;
         Logger2.requireMessage("[UimDecoder] FCC: " + fcc + " | state: " + this.decoderState.state + " | size: " + data.length);
         switch (this.decoderState.state) {
            case RIFF:
               if (!"HEAD".equals(fcc)) {
                  throw new Exception("Expected chunk HEAD, instead found " + fcc);
               }

               this.decodeHead(data);
               break;
            default:
               if ("DATA".equals(fcc)) {
                  // DATA is accepted only when supportsVersion(0) holds, the same test that makes
                  // decodeHead skip the descriptor list.
                  if (!this.decoderState.supportsVersion(0)) {
                     throw new IllegalArgumentException("Chunk " + fcc + " is not supported in version " + DecoderState.formatVersion(this.decoderState));
                  }

                  // Set directly without checkChunkTransition, so a DATA chunk can follow any
                  // state after HEAD and may repeat. A later named chunk is rejected unless its
                  // state compares after DATA_3_0_0.
                  this.decoderState.state = nextState;
                  CanvasProto.Gesture pbGesture = CanvasProto.Gesture.parseFrom(data);
                  // The whole parsed gesture is migrated into the model, with null as the second
                  // argument.
                  InkMigration.migrateInputData(pbGesture, null, this.navigator, this.inkModel);
               } else {
                  // Runs before the payload decoder, so an out-of-order or unknown chunk is
                  // rejected before its bytes are parsed or the model is touched.
                  this.checkChunkTransition(fcc);
                  if ("PRPS".equals(fcc)) {
                     this.decodeProperties(data);
                  } else if ("INPT".equals(fcc)) {
                     this.decodeInput(data);
                  } else if ("BRSH".equals(fcc)) {
                     this.decodeBrushes(data);
                  } else if ("INKD".equals(fcc)) {
                     this.decodeInkData(data);
                  } else if ("KNWG".equals(fcc)) {
                     this.decodeKnowledgeGraph(data);
                  } else if ("INKS".equals(fcc)) {
                     this.decodeInkStructure(data);
                  }
               }
               break;
         }
      } catch (Throwable thrown) {
         // rethrow is declared to return RuntimeException only so this line can be a throw
         // statement; it never actually returns.
         throw rethrow(thrown);
      }
   }

   /**
    * Reads bytes 0 to 2 as the version into decoderState. If version 0 is supported, nothing more
    * is read. Otherwise version 1 must be supported, and the bytes from offset 4 onward are read
    * as descriptors until the array ends. The array must hold at least three bytes, or four when
    * descriptors follow, or indexing throws. In every accepted case the method ends by setting the
    * state to HEAD.
    */
   private void decodeHead(byte[] data) throws Exception {
      DecoderState current = this.decoderState;
      // Java bytes are signed, so a version byte above 127 is read as a negative number.
      current.major = data[0];
      current.minor = data[1];
      current.patch = data[2];
      Logger2.requireMessage("[UimDecoder] Decoding version: " + DecoderState.formatVersion(current));
      if (!current.supportsVersion(0)) {
         if (!current.supportsVersion(1)) {
            throw new Exception("Unsupported version " + DecoderState.formatVersion(current) + '.');
         }

         // The header is followed by one 8-byte descriptor per chunk.
         int offset = 4;
         byte headerByte = data[3];
         // Each pass consumes exactly eight bytes: three version bytes, a format byte, a
         // compression byte and three reserved bytes. Example: a 20-byte header yields two
         // descriptors, from offsets 4 to 11 and 12 to 19. A trailing remainder shorter than eight
         // bytes runs past the end of the array and throws ArrayIndexOutOfBoundsException, since
         // the loop only tests offset < length.
         while (offset < data.length) {
            byte major = data[offset++];
            byte minor = data[offset++];
            byte patch = data[offset++];
            byte formatValue = data[offset++];
            ContentType format = null;
            // Linear search by getValue; if two constants shared a value, the first declared one
            // would win.
            for (ContentType candidate : ContentType.values()) {
               if (candidate.getValue() == formatValue) {
                  format = candidate;
                  break;
               }
            }

            // The format byte must equal the value of some ContentType, and the kind byte must
            // match a CompressionType in the same way. Otherwise the header is rejected.
            if (format == null) {
               throw new NoSuchElementException("Array contains no element matching the predicate.");
            }

            byte kindValue = data[offset++];
            CompressionType kind = null;
            for (CompressionType candidate : CompressionType.values()) {
               if (candidate.getValue() == kindValue) {
                  kind = candidate;
                  break;
               }
            }

            if (kind == null) {
               throw new NoSuchElementException("Array contains no element matching the predicate.");
            }

            byte reserved1 = data[offset++];
            byte reserved2 = data[offset++];
            byte reserved3 = data[offset++];
            // All three reserved bytes must be zero, or the whole header is rejected.
            if (reserved1 != 0 || reserved2 != 0 || reserved3 != 0) {
               throw new Exception("Unexpected data written in the reserved bytes of the chunk descriptor.");
            }

            // Descriptors are appended in file order, after any already in the list.
            current.chunkDescriptors.add(new ChunkDescriptor(major, minor, patch, format, kind));
         }
      }

      // Also reached for version-0 headers, which carry no descriptors, so every later chunk
      // starts from the HEAD state.
      this.decoderState.state = DecoderState.ChunkState.HEAD;
   }

   /**
    * Replaces inkModel.metadata wholesale with the converted property list. Since the state cannot
    * return to PROPERTIES, this runs at most once per container.
    */
   private void decodeProperties(byte[] data) throws Exception {
      InputProto.ItemList2 pbProperties = InputProto.ItemList2.parseFrom(data);
      this.inkModel.metadata = InkTreeBuilder.toAttributeMap(pbProperties.getPropertiesList());
   }

   /**
    * Builds a Document of input contexts, providers, devices, environments and sensor contexts. It
    * is installed with setPens before the sensor data is read, because the sensor data lookups go
    * through inkModel.pens.
    */
   private void decodeInput(byte[] data) throws Exception {
      InputProto.Scene2 pbInputContextData = InputProto.Scene2.parseFrom(data);
      InkModel inkModel = this.inkModel;
      InputProto.Scene contextData = pbInputContextData.getInputContextData();
      Document document = new Document();

      // Each entity is rebuilt from its fields and its reported id is compared with the id stored
      // in the file. A mismatch aborts the whole chunk, while a failed registration, such as a
      // duplicate, is only logged and the entity is skipped.
      for (InputProto.Config item : contextData.getInputContextList()) {
         EntityId environmentId = InkTreeBuilder.toId(item.getEnvironmentID());
         Objects.requireNonNull(environmentId);
         EntityId sensorContextId = InkTreeBuilder.toId(item.getSensorContextID());
         Objects.requireNonNull(sensorContextId);
         InputContext inputContext = new InputContext(environmentId, sensorContextId);
         if (!Objects.equals(InkTreeBuilder.toId(item.getId()), inputContext.getId())) {
            throw new Exception("Incorrect input context hash sum!");
         }

         try {
            document.registerInputContext(inputContext);
         } catch (Exception e) {
            Logger2.warn("Ignoring InputContext with id " + inputContext.getId() + ", since it is already registered.");
         }
      }

      for (InputProto.PointerSample item : contextData.getInkInputProviderList()) {
         InputProto.InkInputProviderType pbType;
         // Two-stage mapping: wire number to protobuf enum, then enum number to InputType. An
         // unknown wire value becomes UNRECOGNIZED, which matches none of the cases below, so the
         // provider is rejected rather than given a default type.
         switch (item.getTypeValue()) {
            case 0:
               pbType = InputProto.InkInputProviderType.PEN;
               break;
            case 1:
               pbType = InputProto.InkInputProviderType.TOUCH;
               break;
            case 2:
               pbType = InputProto.InkInputProviderType.MOUSE;
               break;
            case 3:
               pbType = InputProto.InkInputProviderType.CONTROLLER;
               break;
            default:
               pbType = null;
               break;
         }

         if (pbType == null) {
            pbType = InputProto.InkInputProviderType.UNRECOGNIZED;
         }

         InputType type;
         switch (pbType.getNumber()) {
            case 0:
               type = InputType.PEN;
               break;
            case 1:
               type = InputType.TOUCH;
               break;
            case 2:
               type = InputType.MOUSE;
               break;
            case 3:
               type = InputType.CONTROLLER;
               break;
            default:
               type = null;
               break;
         }

         // Throws NullPointerException for any provider type outside 0 to 3.
         Objects.requireNonNull(type);
         InkInputProvider provider = new InkInputProvider(type);
         provider.attributes = InkTreeBuilder.toAttributeMap(item.getPropertiesList());
         if (!Objects.equals(InkTreeBuilder.toId(item.getId()), provider.getId())) {
            throw new Exception("Incorrect input provider hash sum!");
         }

         try {
            document.registerInputProvider(provider);
         } catch (Exception e) {
            Logger2.warn("Ignoring InkInputProvider with id " + provider.getId() + ", since it is already registered.");
         }
      }

      for (InputProto.Trail item : contextData.getInputDeviceList()) {
         InputDevice device = new InputDevice();
         device.properties = InkTreeBuilder.toAttributeMap(item.getPropertiesList());
         if (!Objects.equals(InkTreeBuilder.toId(item.getId()), device.getId())) {
            throw new Exception("Incorrect input device hash sum!");
         }

         try {
            document.registerInputDevice(device);
         } catch (Exception e) {
            Logger2.warn("Ignoring InputDevice with id " + device.getId() + ", since it is already registered.");
         }
      }

      for (InputProto.InputEvent item : contextData.getEnvironmentList()) {
         EnvironmentContext environment = new EnvironmentContext();
         environment.properties = InkTreeBuilder.toAttributeMap(item.getPropertiesList());
         if (!Objects.equals(InkTreeBuilder.toId(item.getId()), environment.getId())) {
            throw new Exception("Incorrect environment hash sum!");
         }

         try {
            document.registerEnvironment(environment);
         } catch (Exception e) {
            Logger2.warn("Ignoring Environment with id " + environment.getId() + ", since it is already registered.");
         }
      }

      for (InputProto.StrokeSet item : contextData.getSensorContextList()) {
         SensorContext sensorContext = new SensorContext();
         for (InputProto.Stroke pbSensorChannelsContext : item.getSensorChannelsContextList()) {
            List<InputProto.Hover> pbChannels = pbSensorChannelsContext.getChannelsList();
            ArrayList<SensorChannel> channels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(pbChannels, 10));
            for (InputProto.Hover pbChannel : pbChannels) {
               String type = pbChannel.getType();
               UnitType unit;
               // Metric values 0 to 6 map to the seven unit types in that order; any other value
               // leaves unit null and fails at requireNonNull.
               switch (pbChannel.getMetricValue()) {
                  case 0:
                     unit = UnitType.LENGTH;
                     break;
                  case 1:
                     unit = UnitType.TIME;
                     break;
                  case 2:
                     unit = UnitType.FORCE;
                     break;
                  case 3:
                     unit = UnitType.ANGLE;
                     break;
                  case 4:
                     unit = UnitType.NORMALIZED;
                     break;
                  case 5:
                     unit = UnitType.LOGICAL;
                     break;
                  case 6:
                     unit = UnitType.DIMENSIONLESS;
                     break;
                  default:
                     unit = null;
                     break;
               }

               Objects.requireNonNull(unit);
               channels.add(new SensorChannel(type, unit, pbChannel.getResolution(), pbChannel.getMin(), pbChannel.getMax(), pbChannel.getPrecision()));
            }

            EntityId providerId = null;
            // Any exception from toId is swallowed, so a missing or unconvertible provider id
            // leaves providerId null instead of failing the chunk.
            try {
               providerId = InkTreeBuilder.toId(pbSensorChannelsContext.getInkInputProviderID());
            } catch (Exception e) {
               // The provider id is optional.
            }

            EntityId deviceId = InkTreeBuilder.toId(pbSensorChannelsContext.getInputDeviceID());
            Objects.requireNonNull(deviceId);
            SensorChannelsContext channelsContext = new SensorChannelsContext(providerId, deviceId, channels);
            int latency = pbSensorChannelsContext.getLatency();
            // Zero means unset here: a latency of 0 is stored as null in maxIndex, and any other
            // value is stored as is.
            if (latency != 0) {
               channelsContext.maxIndex = latency;
            } else {
               channelsContext.maxIndex = null;
            }

            int samplingRateHint = pbSensorChannelsContext.getSamplingRateHint();
            // Same rule for the sampling rate hint: 0 becomes null in minIndex.
            if (samplingRateHint != 0) {
               channelsContext.minIndex = samplingRateHint;
            } else {
               channelsContext.minIndex = null;
            }

            // A mismatch at this level aborts the chunk; there is no warn-and-skip path for
            // channel contexts.
            if (!Objects.equals(InkTreeBuilder.toId(pbSensorChannelsContext.getId()), channelsContext.getId())) {
               throw new Exception("Incorrect sensor channels context hash sum!");
            }

            // Channel contexts are added in file order, and only afterwards is the sensor
            // context's own id compared.
            sensorContext.addChannelsContext(channelsContext);
         }

         if (!Objects.equals(InkTreeBuilder.toId(item.getId()), sensorContext.getId())) {
            throw new Exception("Incorrect sensor context hash sum!");
         }

         try {
            document.registerSensorContext(sensorContext);
         } catch (Exception e) {
            Logger2.warn("Ignoring SensorContext with id " + sensorContext.getId() + ", since it is already registered.");
         }
      }

      // Replaces the model's Document wholesale, so the lookups below see only the contexts
      // decoded from this chunk.
      inkModel.pens = document;

      // For each sensor data record, the code resolves its input context, then that context's
      // sensor context, then each channel, and rebuilds the channel values from deltas.
      for (InputProto.Stroke3 pbSensorData : pbInputContextData.getSensorDataList()) {
         SensorDataRegistry registry = inkModel.tools;
         EntityId id = InkTreeBuilder.toId(pbSensorData.getId());
         Objects.requireNonNull(id);
         EntityId inputContextId = InkTreeBuilder.toId(pbSensorData.getInputContextID());
         Objects.requireNonNull(inputContextId);
         InputProto.InkState pbState;
         // Unknown state numbers become UNRECOGNIZED, which leaves state null and fails at
         // requireNonNull below.
         switch (pbSensorData.getStateValue()) {
            case 0:
               pbState = InputProto.InkState.PLANE;
               break;
            case 1:
               pbState = InputProto.InkState.HOVERING;
               break;
            case 2:
               pbState = InputProto.InkState.IN_VOLUME;
               break;
            case 3:
               pbState = InputProto.InkState.VOLUME_HOVERING;
               break;
            default:
               pbState = null;
               break;
         }

         if (pbState == null) {
            pbState = InputProto.InkState.UNRECOGNIZED;
         }

         SensorContextRepo state = null;
         switch (pbState.getNumber()) {
            case 0:
               state = SensorContextRepo.PLANE;
               break;
            case 1:
               state = SensorContextRepo.HOVERING;
               break;
            case 2:
               state = SensorContextRepo.IN_VOLUME;
               break;
            case 3:
               state = SensorContextRepo.VOLUME_HOVERING;
               break;
         }

         Objects.requireNonNull(state);
         SensorData sensorData = new SensorData(id, inputContextId, state);
         sensorData.offset = pbSensorData.getTimestamp();
         Document pens = inkModel.pens;
         EntityId contextId = InkTreeBuilder.toId(pbSensorData.getInputContextID());
         Objects.requireNonNull(contextId);
         // May be null for an unknown context id. The null check sits inside the channel loop, so
         // a record with no channel data is still stored in that case.
         InputContext pbContext = pens.inputContexts.get(contextId);

         for (InputProto.Indices pbChannel : pbSensorData.getDataList()) {
            Document contexts = inkModel.pens;
            Objects.requireNonNull(pbContext);
            EntityId sensorContextId = pbContext.sensorContextId;
            SensorContext sensorContext = contexts.sensorContexts.get(sensorContextId);
            Objects.requireNonNull(sensorContext);
            EntityId channelId = InkTreeBuilder.toId(pbChannel.getSensorChannelID());
            Objects.requireNonNull(channelId);
            // Throws through requireNonNull above if the sensor context is missing, and the map
            // key below comes from the resolved channel.
            IdentifiedEntity sensorChannel = sensorContext.getSensorChannel(channelId);
            HashMap<EntityId, ChannelData> channels = sensorData.channelData;
            EntityId key = sensorChannel.getId();
            EntityId dataId = InkTreeBuilder.toId(pbChannel.getSensorChannelID());
            Objects.requireNonNull(dataId);
            // The ChannelData takes the id written in the file, while the map entry uses the id of
            // the channel looked up in the sensor context.
            ChannelData channelData = new ChannelData(dataId);
            List<Integer> values = pbChannel.getValuesList();
            IntBufferAppender appender = new IntBufferAppender(channelData);
            int count = values.size();
            // Stored values are deltas; each running sum is appended.
            int sum = 0;
            // Example: stored values 5, 3, -2 append 5, 8, 6. The sum is a plain int, so it wraps
            // silently on overflow.
            for (int index = 0; index < count; index++) {
               sum += values.get(index);
               appender.invoke(sum);
            }

            // A second entry for the same channel in one record replaces the first.
            channels.put(key, channelData);
         }

         if (!Objects.equals(InkTreeBuilder.toId(pbSensorData.getId()), sensorData.getId())) {
            throw new Exception("Incorrect sensor data hash sum!");
         }

         // Entries are keyed by id, so a later record with the same id overwrites an earlier one.
         registry.entries.put(sensorData.getId(), sensorData);
      }
   }

   /**
    * Parses the stroke list and hands it to collectPaths with the model and the shared paths list,
    * which the INKS chunk later passes to buildTree.
    */
   private void decodeInkData(byte[] data) throws Exception {
      InputProto.Frame pbStrokeList = InputProto.Frame.parseFrom(data);
      InkTreeBuilder.collectPaths(pbStrokeList, this.inkModel, this.paths);
   }

   /**
    * Builds a new BrushCollection from the raster brushes and then the vector brushes, and
    * replaces inkModel.history with it. Raster brushes are keyed by name in brushesByUri and also
    * appended to collection.paths. Vector brushes go through addBrush.
    */
   private void decodeBrushes(byte[] data) throws Exception {
      InputProto.Composite pbRasterBrushCollection = InputProto.Composite.parseFrom(data);
      InkModel inkModel = this.inkModel;
      BrushCollection collection = new BrushCollection();

      for (InputProto.Brush pbRasterBrush : pbRasterBrushCollection.getRasterBrushesList()) {
         String name = pbRasterBrush.getName();
         float width = pbRasterBrush.getSize();
         // A size of 0 becomes 1; thickness gets no such default and may stay 0.
         if (width == 0.0F) {
            width = 1.0F;
         }

         float height = pbRasterBrush.getThickness();
         int modeValue = pbRasterBrush.getScatterModeValue();
         // 0 maps to NONE, 1 to RANDOM and 2 to TRAJECTORY; any other value gives null and fails
         // at requireNonNull.
         PlacementMode mode = modeValue != 0 ? (modeValue != 1 ? (modeValue != 2 ? null : PlacementMode.TRAJECTORY) : PlacementMode.RANDOM) : PlacementMode.NONE;
         Objects.requireNonNull(mode);
         List<ByteString> shapeTextures = pbRasterBrush.getShapeTextureList();
         ArrayList<byte[]> textures = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(shapeTextures, 10));
         // Each texture's bytes are copied out in order, so textures lines up index for index with
         // the shape textures in the file.
         for (ByteString texture : shapeTextures) {
            textures.add(texture.toByteArray());
         }

         List<String> shapeTextureUris = pbRasterBrush.getShapeTextureURIList();
         byte[] fillTexture = pbRasterBrush.getFillTexture().toByteArray();
         String fillTextureUri = pbRasterBrush.getFillTextureURI();
         float fillWidth = pbRasterBrush.getFillWidth();
         float fillHeight = pbRasterBrush.getFillHeight();
         boolean randomizeFill = pbRasterBrush.getRandomizeFill();
         BlendMode blendMode;
         // Blend values 0 to 6 map to the seven modes in order; anything else leaves null and
         // fails below.
         switch (pbRasterBrush.getBlendModeValue()) {
            case 0:
               blendMode = BlendMode.SOURCE_OVER;
               break;
            case 1:
               blendMode = BlendMode.DESTINATION_OVER;
               break;
            case 2:
               blendMode = BlendMode.DESTINATION_OUT;
               break;
            case 3:
               blendMode = BlendMode.LIGHTER;
               break;
            case 4:
               blendMode = BlendMode.COPY;
               break;
            case 5:
               blendMode = BlendMode.MIN;
               break;
            case 6:
               blendMode = BlendMode.MAX;
               break;
            default:
               blendMode = null;
               break;
         }

         Objects.requireNonNull(blendMode);
         RasterBrush rasterBrush = new RasterBrush(name, width, height, mode, textures, shapeTextureUris, fillTexture, fillTextureUri, fillWidth, fillHeight, randomizeFill, blendMode);
         // Two brushes with the same name leave only the later one in the map, while both stay in
         // the paths list.
         collection.brushesByUri.put(name, rasterBrush);
         collection.paths.add(rasterBrush);
      }

      for (InputProto.Settings pbVectorBrush : pbRasterBrushCollection.getVectorBrushesList()) {
         String name = pbVectorBrush.getName();
         int size = pbVectorBrush.getPrototypeList().size();
         Brush[] prototypes = new Brush[size];
         for (int index = 0; index < size; index++) {
            InputProto.Stroke2 pbPrototype = pbVectorBrush.getPrototypeList().get(index);
            Brush prototype;
            if (pbPrototype.getCoordXCount() == 0 && !"".equals(pbPrototype.getShapeURI())) {
               String shapeUri = pbPrototype.getShapeURI();
               String baseUri = StringsKt.split(shapeUri, new String[]{"?"}, false, 0).get(0);
               ShapeType shape = ShapeType.ELLIPSE;
               if (!"will://brush/3.0/shape/Ellipse".equals(baseUri)) {
                  shape = ShapeType.CIRCLE;
                  if (!"will://brush/3.0/shape/Circle".equals(baseUri)) {
                     shape = ShapeType.STAR;
                     if (!"will://brush/3.0/shape/Star".equals(baseUri)) {
                        shape = null;
                     }
                  }
               }

               if (shape == null) {
                  throw new IllegalArgumentException("Missing brush prototype and URIResolver not provided.");
               }

               // Points are parsed from the full URI, query included, not just from the base part.
               FloatList points = Brush.Factory.parseShapeUri(pbPrototype.getShapeURI());
               String uri = !"".equals(pbPrototype.getShapeURI()) ? pbPrototype.getShapeURI() : null;
               prototype = Brush.Factory.createPolygon(pbPrototype.getSize(), points, uri);
            } else {
               // X must be non-empty with the same count as Y, and Z must be either empty or the
               // same count as Y; otherwise the chunk is rejected.
               if (pbPrototype.getCoordXCount() == 0 || pbPrototype.getCoordXCount() != pbPrototype.getCoordYList().size()
                  || pbPrototype.getCoordZCount() > 0 && pbPrototype.getCoordZCount() != pbPrototype.getCoordYList().size()) {
                  throw new IllegalArgumentException("Brush prototype is invalid.");
               }

               // Sized for every coordinate. Points are interleaved per vertex: two vertices with
               // Z give x0, y0, z0, x1, y1, z1, and without Z give x0, y0, x1, y1.
               int capacity = pbPrototype.getCoordXCount() + pbPrototype.getCoordYList().size() + pbPrototype.getCoordZCount();
               FloatList points = new FloatList(capacity, false);
               int count = pbPrototype.getCoordXCount();
               for (int i = 0; i < count; i++) {
                  points.add(pbPrototype.getCoordXList().get(i));
                  points.add(pbPrototype.getCoordYList().get(i));
                  if (pbPrototype.getCoordZCount() > 0) {
                     points.add(pbPrototype.getCoordZList().get(i));
                  }
               }

               String uri = !"".equals(pbPrototype.getShapeURI()) ? pbPrototype.getShapeURI() : null;
               // 2D points make a polygon through the factory. 3D points build a Brush directly
               // with the index list from the file, and an empty shape URI is passed as null.
               if (pbPrototype.getCoordZCount() == 0) {
                  prototype = Brush.Factory.createPolygon(pbPrototype.getSize(), points, uri);
               } else {
                  int[] indices = CollectionsKt.toIntArray(pbPrototype.getIndicesList());
                  float prototypeSize = pbPrototype.getSize();
                  String shapeUri = pbPrototype.getShapeURI();
                  if (shapeUri.length() == 0) {
                     shapeUri = null;
                  }

                  prototype = new Brush(points, indices, prototypeSize, shapeUri);
               }
            }

            prototypes[index] = prototype;
         }

         float spacing = pbVectorBrush.getSpacing();
         // A spacing of 0 becomes 1, the same default that raster brush sizes get.
         if (spacing == 0.0F) {
            spacing = 1.0F;
         }

         collection.addBrush(new VectorBrush(name, prototypes, spacing));
      }

      // With no model, the fully built collection is discarded.
      if (inkModel == null) {
         return;
      }

      inkModel.history = collection;
   }

   /**
    * Copies each statement, in file order, as a subject, predicate and object triple into a new
    * graph, and replaces inkModel.styles with it.
    */
   private void decodeKnowledgeGraph(byte[] data) throws Exception {
      InputProto.ItemList pbPrefixTriplets = InputProto.ItemList.parseFrom(data);
      InkModel inkModel = this.inkModel;
      KnowledgeGraph graph = new KnowledgeGraph();
      for (InputProto.ItemList.Item triple : pbPrefixTriplets.getStatementsList()) {
         String subject = triple.getSubject();
         String predicate = triple.getPredicate();
         String object = triple.getObject();
         graph.add(new KnowledgeTriple(subject, predicate, object));
      }

      if (inkModel == null) {
         return;
      }

      inkModel.styles = graph;
   }

   /**
    * Maps the structure type to STROKE or SENSOR_DATA, or to UNRECOGNIZED for other values, and
    * passes it to buildTree for the main tree and for each view. The main tree is always built
    * under the name "main", and the views list must not reuse that name.
    */
   private void decodeInkStructure(byte[] data) throws Exception {
      InputProto.Element2 pbInkStructure = InputProto.Element2.parseFrom(data);
      InkModel inkModel = this.inkModel;
      List<StrokeSpline> paths = this.paths;
      InputProto.InkStructureType pbType;
      switch (pbInkStructure.getTypeValue()) {
         case 0:
            pbType = InputProto.InkStructureType.STROKE;
            break;
         case 1:
            pbType = InputProto.InkStructureType.SENSOR_DATA;
            break;
         default:
            pbType = null;
            break;
      }

      if (pbType == null) {
         pbType = InputProto.InkStructureType.UNRECOGNIZED;
      }

      // The main tree may be unnamed or named "main"; any other name rejects the chunk.
      if (!("".equals(pbInkStructure.getInkTree().getName()) || "main".equals(pbInkStructure.getInkTree().getName()))) {
         throw new IllegalArgumentException("Expected main three name to be empty or  'main', but got " + pbInkStructure.getInkTree().getName());
      }

      // Replaces mainLayer, and builds it before any view.
      inkModel.mainLayer = InkTreeBuilder.buildTree(pbInkStructure.getInkTree().getTreeList(), paths, inkModel, pbType, "main");
      for (InputProto.Payload pbView : pbInkStructure.getViewsList()) {
         ViewCollection views = inkModel.views;
         if ("main".equals(pbView.getName())) {
            throw new IllegalArgumentException("Received View with name = main, which is reserved for main tree.");
         }

         // Views are built with their own names and added in file order, each wrapped in an
         // InkNodeKey.
         InkTree tree = InkTreeBuilder.buildTree(pbView.getTreeList(), paths, inkModel, pbType, pbView.getName());
         views.addView(new InkNodeKey(tree));
      }
   }

   /**
    * Accepted only in the IDLE state and only for the RIFF/UINK pair. It moves the state to RIFF,
    * so the next decodeChunk must be HEAD, and a second call fails because the state is no longer
    * IDLE.
    */
   public final void startContainer(String fcc, String container) {
      if (this.decoderState.state != DecoderState.ChunkState.IDLE) {
         throw new IllegalStateException("Unexpected " + fcc + " container start with identifier " + container + ", while state is " + this.decoderState.state + '.');
      } else if (!"RIFF".equals(fcc) || !"UINK".equals(container)) {
         throw new IllegalStateException("Expected fcc " + "RIFF" + " with identifier " + "UINK" + ", but got fcc " + fcc + " with identifier " + container + '.');
      } else {
         this.decoderState.state = DecoderState.ChunkState.RIFF;
      }
   }

   /**
    * Every list fails, whatever its identifier; fcc is ignored.
    */
   public final void rejectList(String fcc, String identifier) {
      throw new IllegalStateException("Unexpected list (identifier: " + identifier + ") in UIM.");
   }

   /**
    * Maps the FourCC to its state and requires that state to compare strictly after the current
    * one. Enum compareTo follows declaration order, so chunks must come in that order. Example: a
    * second PRPS compares equal to PROPERTIES (0) and throws, so no chunk kind repeats. A code
    * outside the nine listed throws IllegalArgumentException.
    */
   private void checkChunkTransition(String fcc) {
      // This starting value is always overwritten, since every branch either assigns a state or
      // throws.
      DecoderState.ChunkState nextState = DecoderState.ChunkState.HEAD;
      if ("RIFF".equals(fcc)) {
         nextState = DecoderState.ChunkState.RIFF;
      } else if ("HEAD".equals(fcc)) {
         nextState = DecoderState.ChunkState.HEAD;
      } else if ("PRPS".equals(fcc)) {
         nextState = DecoderState.ChunkState.PROPERTIES;
      } else if ("INPT".equals(fcc)) {
         nextState = DecoderState.ChunkState.INPUT_DATA;
      } else if ("BRSH".equals(fcc)) {
         nextState = DecoderState.ChunkState.BRUSHES;
      } else if ("INKD".equals(fcc)) {
         nextState = DecoderState.ChunkState.INK_DATA;
      } else if ("KNWG".equals(fcc)) {
         nextState = DecoderState.ChunkState.KNOWLEDGE_GRAPH;
      } else if ("INKS".equals(fcc)) {
         nextState = DecoderState.ChunkState.INK_STRUCTURE;
      } else if ("DATA".equals(fcc)) {
         nextState = DecoderState.ChunkState.DATA_3_0_0;
      } else {
         throw new IllegalArgumentException("Unexpected FourCC: " + fcc);
      }

      if (nextState.compareTo(this.decoderState.state) <= 0) {
         throw new IllegalStateException("Chunk " + fcc + " not expected. Cannot switch from state " + this.decoderState.state + " to " + nextState + '.');
      } else {
         // The state is advanced before the caller parses the payload, so a chunk that later fails
         // to decode still counts as seen.
         this.decoderState.state = nextState;
      }
   }

   // Rethrows checked exceptions without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is erased at runtime, so the original throwable is thrown as is, keeping its
      // class and stack trace.
      throw (T) thrown;
   }
}
